/*
 * Parses edited text into a WorkflowItem. Empty lines are dropped first, and a first line starting
 * with "=" becomes the title. If there is no such line, or its title is empty, the alternate title
 * is used, and the remaining lines become the body text. Tags are always left null.
 */
package de.mn77.xworkflow.convert;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.struct.I_List;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.util.U_Convert;
import de.mn77.xworkflow.data.container.WorkflowItem;

public class ConvertEditToObj {

	public static WorkflowItem convert(
		final ItemID pid, final String wiki, final String alternateTitle, final I_DateTime created, final I_DateTime changed, final int clicks, final boolean trash) {
		String title = null;
		String text = "";
		final String[] tags = null;
		final I_List<String> lines = ConvertString.toLines( wiki );
		U_Convert.removeEmptyLines(lines);

		// Titel
		if(lines.size() > 0) {
			final String titleLine = lines.get(0);
			if(titleLine.startsWith("=")) {
				// Only the first "=" is cut, so "= Shop" gives "Shop" while "== A" gives "= A";
				// the title line is then removed so it does not reappear in the text.
				title = titleLine.substring(1).trim();
				lines.removeIndex(0);
			}
		}

		if(title == null || title.length() == 0)
			title = alternateTitle;
		U_Convert.removeEmptyLines(lines);
		text = ConvertSequence.linesToString(lines, false, false);
		return new WorkflowItem(pid, title, text, created, changed, clicks, trash, tags);
	}

}
