/*
 * Renders an item in the editable form that ConvertEditToObj parses back: a "= " title line, a
 * blank line, the text and a trailing newline.
 */
package de.mn77.xworkflow.convert;

import de.mn77.base.error.Err;
import de.mn77.xworkflow.data.container.WorkflowItem;

public class ConvertObjToEdit {

	public static String convert(final WorkflowItem item) {
		Err.ifNull( item );
		final StringBuilder sb = new StringBuilder();
		sb.append("= ");
		sb.append(item.getTitle());
		sb.append("\n");
		sb.append("\n");
		sb.append(item.text);
		sb.append("\n");
		return sb.toString();
	}

}
