package rows;

/**
 * Gives ExcelWriter the cells of one body row at a time.
 */
public abstract class RowDataProvider {
    /**
     * The cells of the row with the given index, left to right; null cells stay empty.
     */
    public abstract Object[] getRow(int rowIndex);
}
