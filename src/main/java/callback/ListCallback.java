package callback;

import com.solvebex.common.bean.TypeListBean;

import java.util.List;

/**
 * Told by a ListPanel what a request of the given type gave: the list, or why there is none.
 */
public interface ListCallback {
    void onSuccess(List<TypeListBean> typeList, int requestType);

    void onFailure(int requestType, String message);
}
