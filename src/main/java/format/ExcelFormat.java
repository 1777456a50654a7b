package format;

/**
 * The file formats ExcelWriter writes: XLS is the binary Excel 97-2003 workbook.
 */
public enum ExcelFormat {
    XLS
}
