/*
 * Builds an HSSF workbook in memory one sheet at a time and writes it to the stream only in close.
 * writeRows and writeTable both call startSheet first. startSheet creates the sheet and moves it
 * to its wanted position. It then builds the header and body styles, writes the column-wise header
 * as rows, merges runs of equal header cells and returns the first free row for the body. The
 * current sheet and body style are fields that every startSheet replaces, so writeRow and
 * mergeCells act on the newest sheet, and mergeCells needs a sheet written first.
 */
package writer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import format.ExcelFormat;
import rows.RowDataProvider;
import sheet.CellFont;
import sheet.CellStyle;
import sheet.ExcelSheet;

/**
 * Writes sheets into a workbook and the workbook to the stream on close. Each write starts a sheet:
 * its header first (equal neighbouring header cells are merged), then the body rows below it.
 * mergeCells acts on the sheet written last.
 */
public class ExcelWriter {
    private final OutputStream outputStream;
    private final Workbook workbook;
    /**
     * Sheet created by the latest startSheet; writeRow and mergeCells both write into it.
     */
    private Sheet sheet;
    /**
     * Style of the current sheet's body cells, built anew for each sheet from that sheet's
     * CellStyle.
     */
    private org.apache.poi.ss.usermodel.CellStyle bodyStyle;

    public ExcelWriter(OutputStream outputStream, ExcelFormat format) {
        this.outputStream = outputStream;
        this.workbook = new HSSFWorkbook();
    }

    /**
     * Body rows from the provider's rows from (inclusive) to to (exclusive).
     */
    public void writeRows(RowDataProvider provider, ExcelSheet excelSheet, int from, int to) {
        int row = startSheet(excelSheet);
        for (int i = from; i < to; i++) {
            // Body rows sit directly under the header whatever from is: with from = 10 and a
            // two-row header, provider row 10 lands on sheet row 2.
            writeRow(row++, provider.getRow(i), bodyStyle);
        }
    }

    public void writeTable(List<List<String>> rows, ExcelSheet excelSheet) {
        int row = startSheet(excelSheet);
        for (List<String> cells : rows) {
            // Here each inner list is one row, unlike the header lists, which are columns; null
            // entries stay empty cells.
            writeRow(row++, cells.toArray(), bodyStyle);
        }
    }

    public void mergeCells(int firstRow, int lastRow, int firstCol, int lastCol) {
        // Indexes are 0-based and inclusive at both ends, and row numbers count the header rows
        // too.
        sheet.addMergedRegion(new CellRangeAddress(firstRow, lastRow, firstCol, lastCol));
    }

    public void close() throws IOException {
        // Nothing reaches the stream before this call; the whole workbook is written in one go.
        workbook.write(outputStream);
        workbook.close();
    }

    // creates the sheet and writes its header; returns the first body row
    private int startSheet(ExcelSheet excelSheet) {
        sheet = workbook.createSheet(excelSheet.getName());
        // The sheet moves to index minus one, capped at the last position, so index 1 becomes the
        // first sheet. With two sheets already present and index 5, min(4, 2) leaves the new sheet
        // third.
        workbook.setSheetOrder(excelSheet.getName(), Math.min(excelSheet.getIndex() - 1, workbook.getNumberOfSheets() - 1));
        // A missing style stands for all-null settings: the default fonts, no fill and the default
        // text colour.
        CellStyle style = excelSheet.getStyle() == null ? new CellStyle() : excelSheet.getStyle();
        org.apache.poi.ss.usermodel.CellStyle headerStyle = createStyle(style, style.getHeaderFont());
        if (style.getBackgroundColor() != null) {
            // Only the header gets the solid fill; the body style built below has none.
            headerStyle.setFillForegroundColor(style.getBackgroundColor().getIndex());
            headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        }
        bodyStyle = createStyle(style, style.getBodyFont());
        List<List<String>> columns = excelSheet.getRows();
        int headerRows = 0;
        for (List<String> column : columns) {
            // The header is as tall as the longest column, and shorter columns get empty cells at
            // the bottom.
            headerRows = Math.max(headerRows, column.size());
        }
        for (int r = 0; r < headerRows; r++) {
            Object[] cells = new Object[columns.size()];
            for (int c = 0; c < cells.length; c++) {
                // Transposes the columns: row r takes entry r of each column, or null once a
                // column has run out.
                cells[c] = r < columns.get(c).size() ? columns.get(c).get(r) : null;
            }
            writeRow(r, cells, headerStyle);
            for (int c = 0, end; c < cells.length; c = end + 1) {
                // end advances while the next cell equals the first cell of the run, and a null
                // never starts a run, so empty cells are never merged. For cells A, A, B, null,
                // null, only columns 0 to 1 are merged.
                for (end = c; end + 1 < cells.length && cells[c] != null && cells[c].equals(cells[end + 1]); end++) ;
                if (end > c) {
                    mergeCells(r, r, c, end);
                }
            }
        }
        // Returns 0 when there are no header columns or every column is empty, so the body then
        // starts at row 0.
        return headerRows;
    }

    private org.apache.poi.ss.usermodel.CellStyle createStyle(CellStyle style, CellFont cellFont) {
        org.apache.poi.ss.usermodel.CellStyle cellStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        // Without a CellFont the new font keeps POI's defaults apart from the colour below.
        if (cellFont != null) {
            font.setBold(cellFont.isBold());
            font.setFontHeightInPoints(cellFont.getFontSize());
            // A null name keeps the default font too, just as an empty one does.
            if (cellFont.getFontName() != null && !cellFont.getFontName().isEmpty()) {
                font.setFontName(cellFont.getFontName());
            }
        }
        if (style.getForegroundColor() != null) {
            // The text colour reaches the header and body alike, because both styles are built
            // here.
            font.setColor(style.getForegroundColor().getIndex());
        }
        cellStyle.setFont(font);
        return cellStyle;
    }

    private void writeRow(int index, Object[] cells, org.apache.poi.ss.usermodel.CellStyle style) {
        Row row = sheet.createRow(index);
        for (int c = 0; c < cells.length; c++) {
            Cell cell = row.createCell(c);
            cell.setCellStyle(style);
            // Null cells get the style but no value; any other value is stored as its
            // String.valueOf text, so numbers become text cells.
            if (cells[c] != null) {
                cell.setCellValue(String.valueOf(cells[c]));
            }
        }
    }
}
