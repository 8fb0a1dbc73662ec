/*
 * Implements the item operations for workflow items by round-tripping them through the plain text
 * of ConvertObjToEdit and ConvertEditToObj. Editing, creating and diffing write that text to
 * temporary files. They then hand the files to an external editor or diff tool and read the result
 * back. Combining and exporting reuse the same text form. Every item built fresh here gets a null
 * ID, the current time as created and changed, zero hits and no trash flag.
 */
package de.mn77.xworkflow.data;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.filter.FilterString;
import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.cmd.SysCmd;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.MFile;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.task.A_Task;
import de.mn77.tagterminal.util.Lib_External;
import de.mn77.tagterminal.util.U_TaskTool;
import de.mn77.xworkflow.Main;
import de.mn77.xworkflow.control.Task_Board;
import de.mn77.xworkflow.convert.ConvertEditToObj;
import de.mn77.xworkflow.convert.ConvertObjToEdit;
import de.mn77.xworkflow.data.container.WorkflowItem;

import java.io.File;
import java.util.List;

public class TaskTool implements I_TaskTool<WorkflowItem> {

	/**
	 * Commands run by diff: the text tool when gui is false, the graphical tool when it is true.
	 */
	private static final String CMD_RAW = "diff -d";
	private static final String CMD_GUI = "kdiff3";
	private final DataStoreManager dsm;


	// CONSTRUCTOR

	public TaskTool(final DataStoreManager dsm) {
		this.dsm = dsm;
	}


	// +++ To Implement +++

	@Override
	public WorkflowItem clone(final WorkflowItem s) {
		final MDateTime now = new MDateTime();
		// The copy keeps title, text and tags but starts over as a new item with no ID, both
		// timestamps now and zero hits.
		return new WorkflowItem(null, s.getTitle(), s.text, now, now, 0, false, s.getTags());
	}

	@Override
	public WorkflowItem combine(final List<I_ItemData> items) {
		final MDateTime now = new MDateTime();
		final String title = U_TaskTool.combineTitles(items);
		final String[] tags = U_TaskTool.combineTags(items);

		final SimpleList<String> content = new SimpleList<>(items.size());
		for(final I_ItemData item : items) {
			// Each source is rendered in its edit form, title line included, before U_TaskTool
			// merges the contents; the cast requires every item to be a WorkflowItem.
			content.add(ConvertObjToEdit.convert((WorkflowItem)item));
		}

		final String textNew = U_TaskTool.combineContent(content);
		return new WorkflowItem(null, title, textNew, now, now, 0, false, tags);
	}

	@Override
	public String convertForEdit(final WorkflowItem item) { return ConvertObjToEdit.convert(item); }

	@Override
	public void diff(final WorkflowItem page1, final WorkflowItem page2, final boolean gui) {
		final String output1 = ConvertObjToEdit.convert(page1);
		final String output2 = ConvertObjToEdit.convert(page2);

		try {
			// Each version goes to its own temp file, deleted after the tool returns and marked
			// for deletion on JVM exit as well.
			final File tmpFile1 = File.createTempFile(Main.PREFIX, ".txt");
			tmpFile1.deleteOnExit();
			U_TextFile.set(tmpFile1, output1);
			final File tmpFile2 = File.createTempFile(Main.PREFIX, ".txt");
			tmpFile2.deleteOnExit();
			U_TextFile.set(tmpFile2, output2);

			// The GUI call adds redirections to /dev/null as a further argument to SysCmd.exec.
			if(gui)
				SysCmd.exec(true, true, TaskTool.CMD_GUI, tmpFile1.getAbsolutePath(), tmpFile2.getAbsolutePath(), " >/dev/null 2>/dev/null");
			else
				SysCmd.exec(true, true, TaskTool.CMD_RAW, tmpFile1.getAbsolutePath(), tmpFile2.getAbsolutePath());
			// Any failure while writing files or running the tool ends in Err.exit.
			tmpFile1.delete();
			tmpFile2.delete();

		}
		catch(final Exception e) { Err.exit(e); }
	}

	@Override
	public Group2<EDIT_RESULT, WorkflowItem> edit(final WorkflowItem s, final boolean gui) {
		// The exact text written to the file is kept, so it can be compared with what the editor
		// leaves behind.
		final String wiki = ConvertObjToEdit.convert(s) + '\n';

		try {
			final File tmpFile = File.createTempFile(Main.PREFIX, ".wiki");
			tmpFile.deleteOnExit();
			U_TextFile.set(tmpFile, wiki);

			Lib_External.editFile(this.dsm, tmpFile.getAbsolutePath(), gui);

			// Read changed wiki:
			final String result = U_TextFile.read(tmpFile);
			tmpFile.delete();

			// Identical text means nothing changed, and the original item is returned unchanged
			// with SAME.
			if(wiki.equals(result)) return new Group2<>(EDIT_RESULT.SAME, s);

			// Store changes:
			WorkflowItem sEdited = ConvertEditToObj.convert(s.getID(), result, s.getTitle(), s.getCreated(), s.getChanged(), s.getHits(), s.getTrash());
			// Whitespace-only text yields DELETED, otherwise CHANGED. The edited item keeps the
			// original's ID, timestamps, hits and trash flag. For example, clearing the file gives
			// DELETED with the old title as fallback and empty text.
			final boolean hasContent = result.trim().length() > 0 && sEdited != null;
			final EDIT_RESULT state = hasContent ? EDIT_RESULT.CHANGED : EDIT_RESULT.DELETED;
			if(sEdited == null) sEdited = s;
			return new Group2<>(state, sEdited);
		}
		catch(final A_XemyException e) { throw e; }
		catch(final Throwable t) { throw new CrashException(t); }
	}

	@Override
	public void export(final MDir dir, final WorkflowItem page) {
		// Export writes the same edit form plus one newline, as edit does.
		final String wiki = ConvertObjToEdit.convert(page) + '\n';
		U_TaskTool.exportToTxtFile(dir, page, wiki);
	}

	public A_Task getBoard(final IdMap idMap, final String[] args, final boolean or) { return new Task_Board(this.dsm, idMap, args, or); }

	public String getFilePrefix() { return Main.PREFIX; }

	public Object getVersion() { return Main.versionString(); }

	@Override
	public WorkflowItem importItem(final File file) {
		// File system errors while reading become UserException.
		try {
			String result = U_TextFile.read(file);
			result = FilterString.removeNull(result);

			final MDateTime now = new MDateTime();
			// The file name without suffix is the title when the content has no "=" title line;
			// for example, notes.txt becomes "notes".
			final String alternateName = new MFile(file).getNameWithoutSuffix();
			// ID=null -> a new one is created automatically
			final WorkflowItem item = ConvertEditToObj.convert(null, result, alternateName, now, now, 0, false);
			return new WorkflowItem(item.getID(), item.getTitle(), item.text, item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(), new String[] { "todo" });
		}
		catch(final Err_FileSys e) { throw new UserException(e); }
	}

	@Override
	public WorkflowItem newItem(final boolean gui) {
		try {
			final File tmpFile = File.createTempFile(Main.PREFIX, ".wiki");
			tmpFile.deleteOnExit();
			// The editor opens on the template of an empty title line and a blank line.
			U_TextFile.set(tmpFile, "= \n\n");

			Lib_External.editFile(this.dsm, tmpFile.getAbsolutePath(), gui);

			// Read changed page:
			final String wiki = U_TextFile.read(tmpFile);
			tmpFile.delete();

			// Text with at most one non-blank character counts as blank; the untouched template "=
			// \n\n" trims to "=", length 1, and is discarded.
			if(wiki.trim().length() <= 1) throw new UserException("Blank page discarded.");

			// New page data:
			final MDateTime now = new MDateTime();
			// If the title line stays empty, the current time's string form becomes the title.
			return ConvertEditToObj.convert(null, wiki, now.toString(), now, now, 0, false);
		}
		catch(final A_XemyException e) { throw e; }
		catch(final Throwable t) { throw new CrashException(t); }
	}

	@Override
	public Group2<EDIT_RESULT, I_ItemData> rename(final WorkflowItem s, final boolean gui) {
		return U_TaskTool.rename(s, gui, Main.PREFIX, this.dsm);
	}

	@Override
	public void show(final WorkflowItem page, final String showViewer) {
		// Only the text is printed, and only its first line gets the two-space indent.
		MOut.print("  " + page.text);
	}


	public String getText(final I_ItemData item) {
		// The cast requires the item to be a WorkflowItem.
		return ((WorkflowItem)item).text;
	}
}
