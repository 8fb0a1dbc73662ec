/*
 * Formats an item for reading: the title framed by "===", a comma-separated Tags line, a 40-dash
 * rule, then the text followed by a blank line.
 */
package de.mn77.xworkflow.convert;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.util.U_String;
import de.mn77.base.error.Err;
import de.mn77.xworkflow.data.container.WorkflowItem;

public class ConvertObjToShow {

	public static String convert(final WorkflowItem item) {
		Err.ifNull( item );
		final StringBuilder sb = new StringBuilder();
		sb.append("=== ");
		sb.append(item.getTitle());
		sb.append(" ===");
		sb.append("\n");
		// A null or empty tag array leaves out the Tags line entirely.
		if(item.getTags() != null && item.getTags().length > 0) {
			sb.append("Tags: " + ConvertArray.toString(", ", item.getTags()));
			sb.append("\n");
		}
		sb.append(U_String.sequence('-', 40));
		sb.append("\n");
		sb.append(item.text);
		sb.append("\n");
		sb.append("\n");
		return sb.toString();
	}

}
