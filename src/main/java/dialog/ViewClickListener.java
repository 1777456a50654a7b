package dialog;

import android.view.View;

/**
 * Click callback for a view inside a dialog, given the dialog object as well.
 */
public interface ViewClickListener {

    /**
     * 点击View时回调
     * @param baseDialog Dialog的对象
     * @param v 被点击的View
     */
    boolean onViewClick(com.kongzue.dialog.util.BaseDialog baseDialog, View v);

}
