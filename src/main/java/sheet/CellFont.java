package sheet;

import lombok.Data;

/**
 * The font of a group of cells; an empty name keeps the workbook's default font.
 */
@Data
public class CellFont {
    private boolean bold;
    private short fontSize;
    private String fontName;
}
