/*
 * Lists floor QR codes. Each row shows a bound or unbound status icon, a text line built from the
 * code's type, and detail and bind icons. On API 21 and later the status and bind icons are tinted
 * by bound state. Icon taps report only the row position to the OnQrActionListener, and the bind
 * icon reports only for bound codes.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvebex.elevator.R;
import com.solvebex.librarylcplayer.entity.FloorQrCodeDetailBean;

import java.util.List;

/**
 * 二维码adapter
 */
public class QrCodeAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list itself, read by position on every bind; must not be null.
     */
    private List<FloorQrCodeDetailBean.QrcodesBean> qrcodes;
    private OnQrActionListener listener;

    public QrCodeAdapter(Context context, List<FloorQrCodeDetailBean.QrcodesBean> qrcodes) {
        this.context = context;
        this.qrcodes = qrcodes;
    }


    @Override
    public int getCount() {
        return qrcodes.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and their views cached in a QrViewHolder tag, so a recycled row
        // only needs rebinding.
        QrViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qr_code, null);
            holder = new QrViewHolder();
            holder.statusIcon = convertView.findViewById(R.id.status);
            holder.infoText = convertView.findViewById(R.id.info);
            holder.detailIcon = convertView.findViewById(R.id.detail);
            holder.bindIcon = convertView.findViewById(R.id.bind);
            convertView.setTag(holder);
        } else {
            holder = (QrViewHolder) convertView.getTag();
        }
        if (qrcodes.get(position).isBound()) {
            //已绑定
            holder.statusIcon.setImageResource(R.mipmap.bound);
            // setImageTintList exists only from API 21, so older devices show the icons without a
            // tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.statusIcon.setImageTintList(ColorStateList.valueOf(0xFF1FCEA3));
            }
        } else {
            holder.statusIcon.setImageResource(R.mipmap.unbound);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.statusIcon.setImageTintList(ColorStateList.valueOf(0xFFEE0D0D));
            }
        }
        // The bind icon takes a different tint for bound codes, and only bound codes respond to
        // its taps below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (qrcodes.get(position).isBound()) {
                holder.bindIcon.setImageTintList(ColorStateList.valueOf(0xFFEE0D0D));
            } else {
                holder.bindIcon.setImageTintList(ColorStateList.valueOf(0xFF999999));
            }
        }
        String info = "";
        // Type 1 rows show the floor and LIOP count and type 2 rows the COP count; for example,
        // floor "3" with 2 pcs gives "Floor:3::LIOP's:2pcs". Any other type leaves whatever text
        // the recycled row had.
        if (qrcodes.get(position).getType() == 1) {
            info = "Floor:" + qrcodes.get(position).getFloor_name() + "::" + "LIOP's:" + qrcodes.get(position).getPcs() + "pcs";
            holder.infoText.setText("" + info);
        } else if (qrcodes.get(position).getType() == 2) {
            info = "COP's:" + qrcodes.get(position).getPcs() + "pcs";
            holder.infoText.setText("" + info);
        }
        // Listeners are set on every bind so a recycled row reports its current position.
        holder.detailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowDetail(position);
                }
            }
        });
        holder.bindIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an unbound code's bind icon are ignored, as are all taps while no
                // listener is set.
                if (listener != null && qrcodes.get(position).isBound()) {
                    listener.onToggleBind(position);
                }
            }
        });

        return convertView;
    }

    class QrViewHolder {
        ImageView statusIcon;
        TextView infoText;

        ImageView detailIcon;
        ImageView bindIcon;
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnClickListener(OnQrActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives row positions, not beans, so the implementer must index the same list the adapter
     * was given.
     */
    public interface OnQrActionListener {
        void onToggleBind(int position);

        void onShowDetail(int position);
    }
}
