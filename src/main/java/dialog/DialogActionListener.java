/*
 * Callback that receives the dialog on which an action occurred.
 */
package dialog;

public interface DialogActionListener {

    void onDialogAction(com.kongzue.dialog.util.BaseDialog baseDialog);

}
