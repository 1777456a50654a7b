package listener;

import com.solvebex.common.bean.TypeListBean;

/**
 * Told of each live elevator state that MeteorManager receives.
 */
public interface DataListener {
    void onDataUpdate(TypeListBean bean);
}
