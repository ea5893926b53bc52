/*
 * Turns a list of RequestHistory records into rows of the adapter_payment_history layout, one row
 * per entry. onCreateViewHolder inflates a row and keeps its four text views in a DataViewHolder,
 * and onBindViewHolder fills them from the record at that row's position. The adapter keeps the
 * caller's list object itself, and getItemCount reads its size on each call.
 */
package app.com.miniwallet.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.com.miniwallet.R;
import app.com.miniwallet.model.RequestHistory;

import java.util.List;

public class PayementHistoryAdapter extends RecyclerView.Adapter<PayementHistoryAdapter.DataViewHolder> {

    private Context context;

    private List<RequestHistory> requestHistories;

    public PayementHistoryAdapter(Context context, List<RequestHistory> requestHistories) {
        this.context = context;

        this.requestHistories = requestHistories;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // passing parent still gives the row's root its layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_payment_history, parent, false);

        return new DataViewHolder(v);

    }


    public class DataViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_phone_number;
        public TextView txt_date_time;
        public TextView txtmoney;
        public TextView txtStatus;

        public DataViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder, so binding a recycled row only sets text.
            txt_phone_number = itemView.findViewById(R.id.txt_phone_number);
            txt_date_time = itemView.findViewById(R.id.txt_date_time);
            txtmoney = itemView.findViewById(R.id.txtmoney);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }
    }

    @Override
    public void onBindViewHolder(final PayementHistoryAdapter.DataViewHolder holder, int position) {

        holder.txt_phone_number.setText(requestHistories.get(position).getPhoneNumber());
        holder.txt_date_time.setText(requestHistories.get(position).getTime());
        holder.txtmoney.setText(requestHistories.get(position).getRequestAmount());
        holder.txtStatus.setText(requestHistories.get(position).getStatus());

    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return requestHistories.size();
    }


}
