/*
 * Keeps a reference to the list it is given, not a copy, and reads that list on every bind. A
 * later change to the list shows only after the adapter is notified of it.
 */
package app.com.miniwallet.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.com.miniwallet.R;
import app.com.miniwallet.model.TeamData;

import java.util.List;

/**
 * Binds each team member to one row of adapter_team: the member's name and phone number.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.DataViewHolder> {

    private List<TeamData> teamData;

    public TeamAdapter(List<TeamData> teamData) {
        this.teamData = teamData;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while still
        // using the parent's layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_team, parent, false);
        return new DataViewHolder(v);
    }

    /**
     * Looks up the two text views once per row view, so binding only has to set text.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName;
        public TextView txtPhone;

        public DataViewHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
            txtPhone = itemView.findViewById(R.id.txtPhone);
        }
    }

    @Override
    public void onBindViewHolder(TeamAdapter.DataViewHolder holder, int position) {
        // A null name or phone number shows as empty text.
        holder.txtName.setText(teamData.get(position).getName());
        holder.txtPhone.setText(teamData.get(position).getPhoneNumber());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return teamData.size();
    }
}
