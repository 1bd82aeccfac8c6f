// Stand-in for the B4A jExcel library's WorkbookWrapper/SheetWrapper (reading .xls), written from this app's calls; over jxl.
package anywheresoftware.b4a.objects;

import java.io.File;

import anywheresoftware.b4a.AbsObjectWrapper;
import jxl.Sheet;
import jxl.Workbook;

public class WorkbookWrapper extends AbsObjectWrapper<Workbook> {
	/** Opens dir/file (an Excel 97-2003 .xls workbook) for reading. */
	public void Initialize(String dir, String file) throws Exception {
		setObject(Workbook.getWorkbook(new File(dir, file)));
	}

	public SheetWrapper GetSheet(int index) {
		SheetWrapper s = new SheetWrapper();
		s.setObject(getObject().getSheet(index));
		return s;
	}

	public static class SheetWrapper extends AbsObjectWrapper<Sheet> {
		/** The cell's text as Excel shows it ("" for an empty or absent cell). */
		public String GetCellValue(int column, int row) {
			Sheet s = getObject();
			if (row >= s.getRows() || column >= s.getColumns())
				return "";
			return s.getCell(column, row).getContents();
		}

		public int getRowsCount() {
			return getObject().getRows();
		}
	}
}
