/*
 * Binds the fourteen child views of the activity_pair_iot_detail layout to final typed fields: one
 * inner layout, five text views, two images and six edit fields. inflate creates the layout
 * detached, adds it to a parent if asked and passes it to bind. bind checks every id in a fixed
 * order and builds the binding only if all of them exist. The six edit fields come from ids
 * numbered 1 to 6, but they are looked up and passed in a different order, which the field names
 * do not reveal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

public final class ProfileEditBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * From pair_lot_detail_no_edit4. It is the first edit field looked up, even though its id
     * number is 4.
     */
    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final ImageView avatarView;

    /**
     * Bound to pair_lot_detail_bottom_ll, the first id checked.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText notesEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final EditText zipEdit;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters follow neither field order nor id order. bind passes headerLayout right after the
     * root, and the six EditTexts as edit4, edit1, edit5, edit3, edit2, edit6. Since these six
     * arguments share a type, a swap compiles and binds the wrong field.
     */
    private ProfileEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull TextView actionView, @NonNull TextView footerView,
            @NonNull TextView detailView, @NonNull ImageView avatarView,
            @NonNull ImageView iconView, @NonNull EditText addressEdit,
            @NonNull EditText nameEdit, @NonNull EditText notesEdit, @NonNull EditText phoneEdit,
            @NonNull EditText emailEdit, @NonNull EditText zipEdit,
            @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.addressEdit = addressEdit;
        this.actionView = actionView;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.nameEdit = nameEdit;
        this.notesEdit = notesEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.zipEdit = zipEdit;
        this.footerView = footerView;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's LinearLayout rather than the parent.
        View root = inflater.inflate(R.layout.activity_pair_iot_detail, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups follow the order written. Example: if both no_edit1 and no_edit4 are missing,
        // no_edit4 is reported because it is checked first.
        missingId: {
            id = R.id.pair_lot_detail_bottom_ll;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_pair;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_scan_cop;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_ele_no;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_iv_back;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_help;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The six edit ids are checked in the order 4, 1, 5, 3, 2, 6, which matches the
            // constructor's EditText arguments.
            id = R.id.pair_lot_detail_no_edit4;
            EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_no_edit1;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_no_edit5;
            EditText notesEdit = ViewBindings.findChildViewById(rootView, id);
            if (notesEdit == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_no_edit3;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_no_edit2;
            EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_no_edit6;
            EditText zipEdit = ViewBindings.findChildViewById(rootView, id);
            if (zipEdit == null) {
                break missingId;
            }

            id = R.id.pair_lot_detail_ele_name;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // ele_location is the last check and feeds titleView. ele_name, checked just before
            // it, feeds subtitleView.
            id = R.id.pair_lot_detail_ele_location;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ProfileEditBinding((LinearLayout) rootView, headerLayout, actionView,
                    footerView, detailView, avatarView, iconView, addressEdit, nameEdit, notesEdit,
                    phoneEdit, emailEdit, zipEdit, subtitleView, titleView);
        }
        // Reached only through a break, with id set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
