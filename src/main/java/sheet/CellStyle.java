package sheet;

import org.apache.poi.ss.usermodel.IndexedColors;

import lombok.Data;

/**
 * How a sheet's cells look: the header's fill colour, the text colour, and the header and body
 * fonts.
 */
@Data
public class CellStyle {
    private IndexedColors backgroundColor;
    private IndexedColors foregroundColor;
    private CellFont headerFont;
    private CellFont bodyFont;
}
