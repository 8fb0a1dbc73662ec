/*
 * Stores workflow items in an items table through SQL strings built by hand, with text values
 * passed through FormString.quoteForSQL. Created and changed times are kept as whole seconds:
 * writes divide milliseconds by 1000 and reads multiply by 1000. A trash flag marks deleted rows
 * instead of removing them, and most queries filter on it. Tags are written through the injected
 * tag store and read per row via Lib_Store_MariaDB.tags. The row converters read columns by
 * position, so they depend on the column order of the field constants.
 */
package de.mn77.xworkflow.data.store.mariadb;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.error.Err_Runtime;
import de.mn77.ext.db.sql.MariaDB;
import de.mn77.ext.db.util.Lib_Sql;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.mariadb.Lib_Store_MariaDB;
import de.mn77.xworkflow.data.container.WorkflowItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Store_MariaDB_Data implements I_Store_Items<WorkflowItem> {

	/**
	 * The column order here must match the indices used in iConvert; fields_add leaves out id so
	 * the database assigns it.
	 */
	private static final String fields        = "id,created,changed,trash,hits,title,text";
	private static final String fields_add    = "created,changed,trash,hits,title,text";
	private static final String fields_search = "id,title,hits";
	/**
	 * The text body is replaced by its length, so metadata queries never load item bodies;
	 * iConvertMeta reads it as a long.
	 */
	private static final String fields_meta   = "id,created,changed,trash,hits,title,CHAR_LENGTH(text)";

	private static final String db_table_order = " ORDER BY title ASC";


	private final MariaDB         db;
	private final int             storeID;
	private final I_Store_Tags tableTags;


	public Store_MariaDB_Data(final int storeID, final MariaDB db, final I_Store_Tags tableTags) {
		this.storeID = storeID;
		this.db = db;
		this.tableTags = tableTags;
	}

	@Override
	public ItemID add(final WorkflowItem item) {
		// Times are cut to seconds, e.g. 1700000000123 ms is stored as 1700000000, and the
		// sub-second part is lost.
		final StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO items (");
		sb.append(Store_MariaDB_Data.fields_add);
		sb.append(") VALUES (");
		sb.append(item.getCreated().getValueMilliseconds() / 1000);
		sb.append(",");
		sb.append(item.getChanged().getValueMilliseconds() / 1000);
		sb.append(",");
		sb.append(item.getTrash());
		sb.append(",");
		sb.append(item.getHits());
		sb.append(",");
		sb.append(FormString.quoteForSQL(item.getTitle()));
		sb.append(",");
		sb.append(FormString.quoteForSQL(item.text));
		sb.append(")");
		final int changed = this.db.update(sb.toString());
		// The insert must report exactly one changed row, or an Err_Runtime is thrown before any
		// tags are written.
		if(changed != 1) throw new Err_Runtime("Task could not be saved!");

		// The new ID is read through the DBMS-specific last-ID expression, so this must run on the
		// same connection right after the insert.
		final int id = this.db.query_int("SELECT "+Lib_Sql.fieldLastID(this.db.getDBMS())+" FROM items");
		final ItemID pid = new ItemID(this.storeID, id);
		// Tags can only be attached once the new ID exists; a null tag array adds none.
		if(item.getTags() != null) {
			for(final String tag : item.getTags())
				this.tableTags.classify(pid, tag);
			return pid;
		}
		else
			return pid;
	}

	/**
	 * Unlike the metadata and search methods, this includes trashed items and loads the full text
	 * and tags of each one.
	 */
	public List<WorkflowItem> getAllItems() {
		final ArrayList<WorkflowItem> result = new ArrayList<>();
		final ArrayTable<String> tab = this.db.queryTableString("SELECT " + Store_MariaDB_Data.fields + " FROM items");
		for(final String[] row : tab) result.add(this.iConvert(row));
		return result;
	}

	@Override
	public List<ItemMetaData> getAllMetaData() {
		final ArrayList<ItemMetaData> result = new ArrayList<>();
		final ArrayTable<String> tab = this.db.queryTableString("SELECT " + Store_MariaDB_Data.fields_meta + " FROM items WHERE trash=FALSE");
		for(final String[] row : tab) result.add(this.iConvertMeta(row));
		return result;
	}

	@Override
	public WorkflowItem getItem(final ItemID id, final boolean count) {
		// Hits are incremented before the row is read, so the returned item already counts this
		// view.
		if(count) this.iClick(id);
		final List<String> row = this.db.queryRow("SELECT " + Store_MariaDB_Data.fields + " FROM items WHERE id=" + id.internalID);
		return this.iConvert(row.toArray(new String[row.size()]));
	}

	public int getSize(final boolean trash) {
		// The boolean is appended as the SQL literal true or false.
		return this.db.query_int("SELECT COUNT(id) FROM items WHERE trash=" + trash);
	}

	public boolean isIdValid(final ItemID id) {
		return !this.db.queryEmpty("SELECT id FROM items WHERE id=" + id.internalID);
	}

	public boolean isInTrash(final ItemID id) {
		final String sqlSearch = "SELECT trash FROM items WHERE id=" + id.internalID;
		return this.db.query_boolean(sqlSearch);
	}

	public void moveToTrash(final ItemID id) {
		final String sql = "UPDATE items SET trash=TRUE WHERE id=" + id.internalID;
		final int changed = this.db.update(sql);
		if(changed != 1) throw new Err_Runtime("Task could not be deleted!");
	}

	@Override
	public Collection<ItemMetaData> requestMetaData(final ITEM_META_TYPE sort, final boolean asc, final int requestedAmount) {
		final ArrayList<ItemMetaData> result = new ArrayList<>();
		final StringBuilder sql = new StringBuilder();
		sql.append("SELECT ");
		sql.append(Store_MariaDB_Data.fields_meta);
		sql.append(" FROM items");
		sql.append(" WHERE trash=FALSE");
		sql.append(" ORDER BY ");
		// CHANGED, CREATED and SIZE pick their column; every other sort type falls back to
		// ordering by hits.
		switch(sort) {
			case CHANGED:
				sql.append("changed");
				break;
			case CREATED:
				sql.append("created");
				break;
			case SIZE:
				sql.append("CHAR_LENGTH(text)");
				break;
			default:
				sql.append("hits");
				break;
		}
		sql.append(asc ? " ASC" : " DESC");
		sql.append(" LIMIT ");
		// requestedAmount goes straight into LIMIT, capping how many non-trashed rows come back.
		sql.append(requestedAmount);

		final ArrayTable<String> tab = this.db.queryTableString(sql.toString());
		for(final String[] row : tab) result.add(this.iConvertMeta(row));
		return result;
	}

	public SearchResult search(final String[] search, final boolean or, final boolean onlyTitle) {
		final SearchResult result = new SearchResult(true);
		String sql = "SELECT " + Store_MariaDB_Data.fields_search + " FROM items WHERE trash=FALSE";

		// A null or empty term array adds no condition, so every non-trashed item is returned in
		// title order.
		if(search != null && search.length > 0) {
			if(or) {
				// Create OR search
				sql += " AND (";
				for(int i = 0; i < search.length; i++) {
					String s = search[i];
					if(i > 0) sql += " OR";
					// Each term is lowercased and wrapped in % wildcards, and the columns are
					// lowercased too, so matching ignores case, e.g. "Foo" matches a title
					// containing "foo".
					s = FormString.quoteForSQL("%" + s.toLowerCase() + "%");
					if(onlyTitle)
						sql += " LOWER(title) LIKE " + s;
					else
						sql += " LOWER(title) LIKE " + s + " OR LOWER(text) LIKE " + s;
				}
				sql += " )";
			}
			else {
				// Create AND search
				for(String s : search) {
					sql += " AND";
					s = FormString.quoteForSQL("%" + s.toLowerCase() + "%");
					if(onlyTitle)
						sql += " LOWER(title) LIKE " + s;
					else
						sql += " (LOWER(title) LIKE " + s + " OR LOWER(text) LIKE " + s + " )";
				}
			}
		}
		sql += Store_MariaDB_Data.db_table_order;

		final ArrayTable<String> tab = this.db.queryTableString(sql);
		// Search hits always load their tags, costing one tag query per row.
		for(final String[] row : tab) result.add(this.iConvertSearch(row, true));
		return result;
	}

	@Override
	public SearchResult searchAll(final boolean addTags) {
		final SearchResult result = new SearchResult(false);
		final StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		sb.append(Store_MariaDB_Data.fields_search);
		sb.append(" FROM items WHERE trash=FALSE");
		sb.append(Store_MariaDB_Data.db_table_order);

		final ArrayTable<String> tab = this.db.queryTableString(sb.toString());
		for(final String[] row : tab) result.add(this.iConvertSearch(row, addTags));
		return result;
	}

	@Override
	public SearchResult searchTags(final String[] searchTags, final boolean or) {
		final SearchResult result = new SearchResult(true);

		final ArrayList<Integer> tagIDs = new ArrayList<>();
		// Tag names are resolved to IDs one by one; in AND mode an unknown name ends the search at
		// once with an empty result, while in OR mode it is skipped.
		for(final String tagName : searchTags) {
			final String sql = "SELECT id FROM tags WHERE name =" + FormString.quoteForSQL(tagName);
			final Integer res = this.db.queryInteger(sql);
			if(res != null)
				tagIDs.add(res);
			else
				// Found no matching tag!
				if(!or) return result;
		}
		// This covers OR mode when none of the names matched a tag.
		if(tagIDs.size() == 0) // No found tag
			return result;

		final String in = ConvertSequence.toString(",", tagIDs);
		String sql = "SELECT p.id,p.title,p.hits FROM items AS p JOIN tagmap AS tp ON tp.item_id=p.id WHERE p.trash=FALSE AND tp.tag_id IN (" + in + ") GROUP BY p.id";
		// Grouping by item and requiring the count to equal the number of tag IDs keeps only items
		// that carry all of them, e.g. IDs 3 and 7 require two matching tagmap rows.
		if(!or) sql += " HAVING count(*) = " + tagIDs.size();
		sql += db_table_order;
		final ArrayTable<String> tab = this.db.queryTableString(sql);
		for(final String[] row : tab) result.add(this.iConvertSearch(row, true));
		return result;
	}

	/**
	 * Lists only trashed items, in title order and without loading tags.
	 */
	public SearchResult trash() {
		String sql = "SELECT " + Store_MariaDB_Data.fields_search + " FROM items WHERE trash=TRUE";
		sql += Store_MariaDB_Data.db_table_order;
		final ArrayTable<String> dbResult = this.db.queryTableString(sql);

		final SearchResult result = new SearchResult(false);
		for(final String[] row : dbResult) result.add(this.iConvertSearch(row, false));
		return result;
	}

	public void unTrash(final ItemID id) {
		final String sql = "UPDATE items SET trash=FALSE WHERE id=" + id.internalID;
		final int changed = this.db.update(sql);
		// A missing ID changes no row and so raises Err_Runtime.
		if(changed != 1) throw new Err_Runtime("Task could not be deleted!");
	}

	@Override
	public void update(final WorkflowItem s) {
		final StringBuilder sb = new StringBuilder();
		sb.append("UPDATE items ");
		sb.append("SET ");
		sb.append("changed=");
		// Only changed, title and text are written; created, hits and trash are left as stored,
		// and the changed time is taken from the current clock rather than from the item.
		sb.append(new MDateTime().getValueMilliseconds() / 1000);
		sb.append(",");
		sb.append("title=");
		sb.append(FormString.quoteForSQL(s.getTitle()));
		sb.append(",");
		sb.append("text=");
		sb.append(FormString.quoteForSQL(s.text));
		sb.append(" WHERE id=");
		sb.append(s.getID().internalID);
		final int changed = this.db.update(sb.toString());
		if(changed != 1) throw new Err_Runtime("Task could not be updated!");
	}


	/**
	 * Runs through exec, so no row count is checked and an unknown ID is silently ignored.
	 */
	private void iClick(final ItemID id) {
		final String sql = "UPDATE items SET hits=hits+1 WHERE id=" + id.internalID;
		this.db.exec(sql);
	}

	// 0Id, 1created, 2changed, 3trash, 4hits, 5title, 6text
	private WorkflowItem iConvert(final String[] row) {
		final ItemID id = new ItemID(this.storeID, Integer.parseInt(row[0]));
		// Seconds from the database are scaled back to milliseconds, and tags are fetched with an
		// extra query for each converted row.
		return new WorkflowItem(id, row[5], row[6], new MDateTime(Long.parseLong(row[1]) * 1000), new MDateTime(Long.parseLong(row[2]) * 1000), Integer.parseInt(row[4]),
			this.iResultToBool(row[3]), Lib_Store_MariaDB.tags(this.db, id));
	}

	// 0Id, 1created, 2changed, 3trash, 4hits, 5title, 6textlength
	private ItemMetaData iConvertMeta(final String[] row) {
		return new ItemMetaData(new ItemID(this.storeID, Integer.parseInt(row[0])), row[5], null, Integer.parseInt(row[4]), new MDateTime(Long.parseLong(row[1]) * 1000),
			new MDateTime(Long.parseLong(row[2]) * 1000), this.iResultToBool(row[3]), Long.parseLong(row[6]));
	}

	// 0Id, 1title, 2hits
	private SearchResultItem iConvertSearch(final String[] row, final boolean addTags) {
		final ItemID itemID = new ItemID(this.storeID, Integer.parseInt(row[0]));
		// Passing addTags as false skips the per-row tag query.
		final String[] tags = addTags ? Lib_Store_MariaDB.tags(this.db, itemID) : null;
		return new SearchResultItem(itemID, row[1], tags);
	}

	/**
	 * The trash column may come back as 1/0 or as true/false text; any single character other than
	 * '1' means false, and longer strings use Boolean.parseBoolean, so "TRUE" is true and anything
	 * else false.
	 */
	private boolean iResultToBool(final String s) {
		if(s.length() == 1) {
			if(s.charAt(0) == '1')
				return true;
			else
				return false;
		}
		else
			return Boolean.parseBoolean(s);
	}

}
