/*
 * Holds one workflow item: its text body plus the metadata kept by ItemMetaData. The size in that
 * metadata is set from the text length at construction. toDescribe renders a multi-line dump,
 * framed by 70-dash rules, of ID, creation time, title, trash flag and content.
 */
package de.mn77.xworkflow.data.container;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.util.U_String;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;

public class WorkflowItem extends ItemMetaData implements I_ItemData {

	public final String text;


	// CONSTRUCTOR

	public WorkflowItem(final ItemID id, final String title, final String text, final I_DateTime created, final I_DateTime changed, final int hits, final boolean trash, final String[] tags) {
		// Text must be non-null because its length is read here. The size counts UTF-16 chars, so
		// "Prüfen" counts 6.
		super(id, title, tags, hits, created, changed, trash, text.length());
		this.text = text;
	}


	// METHODS

	public String toDescribe() {
		final StringBuilder sb = new StringBuilder();
		sb.append(U_String.sequence('-', 70));
		sb.append('\n');
		sb.append("ID: ");
		sb.append(this.getID());
		sb.append('\n');
		sb.append("Created: ");
		sb.append(this.getCreated().toString());
		sb.append('\n');
		sb.append("Title: ");
		sb.append(this.getTitle());
		sb.append('\n');
		sb.append("Trash: ");
		sb.append(this.getTrash());
		sb.append('\n');

		sb.append("Content:");
		sb.append('\n');
		sb.append(this.text);
		sb.append('\n');
		sb.append(U_String.sequence('-', 70));
		return sb.toString();
	}

}
