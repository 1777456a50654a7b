/*
 * Keeps a short running error log from type-list updates. Each update whose error type is not -1
 * and has an entry in the error-type table adds a line made of the formatted timestamp and that
 * entry's localized name. The text view is then rebuilt newest first. The table is loaded in
 * initView, which must run before any update.
 */
package app.elevator;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.util.DateFormatter;

import app.util.LanguageParser;

import java.util.ArrayList;
import java.util.List;

public class ErrorLogHolder extends ElevatorInfoHolder {

	private TextView logView, titleView;
	private SparseArray<LanguagesInfo> errorTypes;
	private List<String> logEntries = new ArrayList<>();
	private String logText;

	public ErrorLogHolder(Context context, ViewGroup parent) {
		super(LayoutInflater.from(context).inflate(R.layout.view_err_log, parent, false));
	}

	@Override
	public void updateTypeList(TypeListBean typeListBean) {
		super.updateTypeList(typeListBean);
		if (typeListBean.getErr() != null && typeListBean.getErr().getTyp() != -1 && errorTypes.get(typeListBean.getErr().getTyp()) != null) {
			// Trimming happens before the add, so the list holds at most 11 entries. At 11, the
			// oldest is dropped and the new line brings the count back to 11.
			if (logEntries.size() > 10) {
				logEntries.remove(0);
			}
			logEntries.add(DateFormatter.formatTime(typeListBean.getTs(), null) + "  " + errorTypes.get(typeListBean.getErr().getTyp()).getLanguage());
			refreshLog();
		}
	}

	@Override
	public void initView(View view) {
		logView = view.findViewById(R.id.log_view);
		titleView = view.findViewById(R.id.panel_title);
		errorTypes = LanguageParser.loadLanguages(context.getResources(), "i18n/error_types.txt");
	}

	public void refreshLog() {
		logText = "";
		// The loop walks backward so the newest entry shows at the top. Each entry is followed by
		// a blank line.
		for (int i = logEntries.size() - 1; i >= 0; i--) {
			logText += logEntries.get(i) + "\n\n";
		}
		logView.setText(logText);
	}
}
