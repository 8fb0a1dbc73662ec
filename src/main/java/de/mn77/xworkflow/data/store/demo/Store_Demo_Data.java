/*
 * Keeps workflow items in an ArrayList where each item's internal ID is meant to equal its 1-based
 * position. Lookups, updates and deletes all index the list with internalID - 1. The list starts
 * with three sample items. It answers metadata requests by sorting copies, and it searches by
 * plain substring matching. Trash always appears empty.
 */
package de.mn77.xworkflow.data.store.demo;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.xworkflow.data.container.WorkflowItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class Store_Demo_Data implements I_Store_Items<WorkflowItem> {

	/**
	 * Store ID stamped into every ItemID this table creates.
	 */
	private final int                 storeID;
	private final ArrayList<WorkflowItem> data = new ArrayList<>();


	// CONSTRUCTOR

	public Store_Demo_Data(final int storeID) {
		this.storeID = storeID;
		// Sample items get IDs 1 to 3, matching their list positions, and carry no tags.
		final WorkflowItem item1 = new WorkflowItem(new ItemID(storeID, 1), "Posteingang", "Öffnen\nLesen\nBeantworten\nArchivieren", new MDateTime(), new MDateTime(), 0, false, null);
		final WorkflowItem item2 = new WorkflowItem(new ItemID(storeID, 2), "Neuer Artikel", "Daten sammeln\nIn DB anlegen\nPrüfen", new MDateTime(), new MDateTime(), 0, false, null);
		final WorkflowItem item3 = new WorkflowItem(new ItemID(storeID, 3), "Artikel löschen", "Alles prüfen\nLager leer\nIn DB löschen\n", new MDateTime(), new MDateTime(), 0, false, null);
		this.data.add(item1);
		this.data.add(item2);
		this.data.add(item3);
	}


	// METHODS

	@Override
	public ItemID add(final WorkflowItem s) {
		// The new ID is the 1-based position of the appended item, and the item is kept under it.
		final ItemID id = new ItemID(this.storeID, this.data.size() + 1);
		// The stored copy carries the new ID, while the caller's item keeps whatever ID it had.
		this.data.add(new WorkflowItem(id, s.getTitle(), s.text, s.getCreated(), s.getChanged(), s.getHits(), s.getTrash(), s.getTags()));
		return id;
	}

	/**
	 * The ID maps to its list index by subtracting one; an ID outside 1..size makes ArrayList
	 * throw IndexOutOfBoundsException.
	 */
	public void delete(final ItemID id) { this.data.remove(id.internalID - 1); }

	public void deleteAll() { this.data.clear(); }

	/**
	 * A new list is returned, so callers may reorder it without touching the store; the items
	 * themselves are shared.
	 */
	public List<WorkflowItem> getAllItems() {
		final List<WorkflowItem> result = new ArrayList<>();
		result.addAll(this.data);
		return result;
	}

	@Override
	public Collection<ItemMetaData> getAllMetaData() {
		final ArrayList<ItemMetaData> result = new ArrayList<>();
		for(final WorkflowItem s : this.data) {
			final ItemMetaData item = new ItemMetaData(s);
			result.add(item);
		}
		return result;
	}

	public WorkflowItem getItem(final int id) {
		// iCheckID rejects IDs outside 1..size before the 1-based lookup.
		this.iCheckID(id);
		return this.data.get(id - 1);
	}

	/**
	 * Indexes directly by internalID - 1 without the iCheckID bounds check.
	 */
	@Override
	public WorkflowItem getItem(final ItemID id, final boolean count) { return this.data.get(id.internalID - 1); }

	/**
	 * With no trash kept, the trash count is always zero.
	 */
	public int getSize(final boolean trash) { return trash ? 0 : this.data.size(); }

	public boolean isIdValid(final ItemID id) {
		// Valid IDs are exactly 1..size; with three items, 0 and 4 fail.
		if(id.internalID < 1 || id.internalID > this.data.size()) return false;
		return true;
	}

	public boolean isInTrash(final ItemID id) { return false; }

	public void moveToTrash(final ItemID id) {}

	/**
	 * Sorted by the type, the newest or largest first unless asc, at most requestedAmount.
	 */
	@Override
	public List requestMetaData(final ITEM_META_TYPE sort, final boolean asc, final int requestedAmount) {
		final List<ItemMetaData> result = new ArrayList<>(this.getAllMetaData());
		final Comparator<ItemMetaData> order = switch(sort) {
			// Timestamps are compared by their millisecond values.
			case CHANGED -> Comparator.comparingLong(m -> m.getChanged().getValueMilliseconds());
			case CREATED -> Comparator.comparingLong(m -> m.getCreated().getValueMilliseconds());
			case SIZE -> Comparator.comparingLong(ItemMetaData::getSize);
			case HITS -> Comparator.comparingInt(ItemMetaData::getHits);
		};
		result.sort(asc ? order : order.reversed());
		// At most requestedAmount entries are kept: asking for 10 of 3 returns all 3, and a
		// negative amount makes subList throw.
		return result.subList(0, Math.min(requestedAmount, result.size()));
	}

	public SearchResult search(final String[] sa, final boolean or, final boolean onlyTitle) {
		// Title and text are lowercased but the terms are not, so terms match only when given in
		// lowercase. With onlyTitle, the text searched is empty.
		final SearchResult result = new SearchResult(false);
		for(final WorkflowItem s : this.data) {
			final String text = onlyTitle ? "" : s.text;
			final boolean take = this.iSearch(sa, s.getTitle(), text, or);
			if(take) {
				// Hits carry ID and title; the third field stays null.
				final SearchResultItem item = new SearchResultItem(s.getID(), s.getTitle(), null);
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public SearchResult searchAll(final boolean addTags) {
		final SearchResult result = new SearchResult(false);
		for(final WorkflowItem s : this.data) {
			final SearchResultItem item = new SearchResultItem(s.getID(), s.getTitle(), null);
			result.add(item);
		}
		return result;
	}

	/**
	 * Tag search always returns an empty result.
	 */
	@Override
	public SearchResult searchTags(final String[] searchTags, final boolean or) { return new SearchResult(false); }

	public SearchResult trash() { return new SearchResult(false); }

	public void unTrash(final ItemID id) {}

	@Override
	public void update(final WorkflowItem s) {
		MOut.dev("Save: ID=" + s.getID() + "  Title=" + s.getTitle());
		// The item replaces the entry at its ID's position, so its internal ID must lie in
		// 1..size.
		this.data.set(s.getID().internalID - 1, s);
	}


	// INTERNAL

	private void iCheckID(final int id) { Err.ifOutOfBounds(1, this.data.size(), id); }

	/**
	 * With or, one term found in title or text is enough; otherwise each term must appear in one
	 * of them. An empty term array gives false with or and true without.
	 */
	private boolean iSearch(final String[] search, final String title, final String text, final boolean or) {
		if(or) {
			for(final String s : search)
				if(title.toLowerCase().contains(s) || text.toLowerCase().contains(s)) return true;
			return false;
		}

		for(final String s : search)
			if( !title.toLowerCase().contains(s) && !text.toLowerCase().contains(s)) return false;
		return true;
	}

}
