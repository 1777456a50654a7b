package sheet;

import java.util.List;

import lombok.Data;

/**
 * One sheet of a workbook: its number (from 1), name, style and header. The header is given by
 * column: each list holds one column's header cells from top to bottom.
 */
@Data
public class ExcelSheet {
    private final int index;
    private String name;
    private CellStyle style;
    private List<List<String>> rows;
}
