/*
 * Adapts a list of bookings into trip summary rows. getView reuses a row when one is given, or
 * inflates item_trip_summary and stores a ViewHolder as the row's tag. The holder then fills the
 * row from one booking. It labels the row as app- or meter-generated, hides addresses for meter
 * data, sums the fare, and reports taps to the listener. That listener is the context passed to
 * the constructor, so the context must implement ShiftSummaryAdapterListener.
 */
package com.veldazo.driver.uis.ShiftSummary;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.BaseViews.BaseArrayAdapter;
import com.veldazo.driver.uis.ShiftSummary.listener.ShiftSummaryAdapterListener;
import com.veldazo.driver.utilities.FormatUtils;

import java.util.List;

public class ShiftSummaryAdapter extends BaseArrayAdapter<Booking> {
  private ShiftSummaryAdapterListener listener;

  public ShiftSummaryAdapter(Context context, List<Booking> data) {
    super(context, data);
    // The cast throws ClassCastException if the context does not implement
    // ShiftSummaryAdapterListener.
    listener = (ShiftSummaryAdapterListener) context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup viewGroup) {
    // A new row is inflated and given a holder only when nothing is passed in to reuse. A reused
    // row already carries its holder as its tag.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      // attachToRoot is false because the caller adds the row to its parent.
      convertView = inflater.inflate(R.layout.item_trip_summary, viewGroup, false);
      ViewHolder holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    ViewHolder viewHolder = (ViewHolder) convertView.getTag();
    // The holder is refilled on every call, so a reused row shows the booking at this position.
    viewHolder.bind(mContext, getItem(position), listener);
    return convertView;
  }

  static class ViewHolder {
    @Bind(R.id.card_view_container)
    View container;
    @Bind(R.id.tv_trip_label)
    TextView tvTripLabel;
    @Bind(R.id.tv_trip_time)
    TextView tvTripTime;
    @Bind(R.id.tv_trip_name)
    TextView tvTripName;
    @Bind(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;
    @Bind(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;
    @Bind(R.id.tv_trip_fare)
    TextView tvTripFare;

    public ViewHolder(View convertView) {
      ButterKnife.bind(this, convertView);
    }

    public void bind(Context context, Booking booking, ShiftSummaryAdapterListener listener) {
      // A null booking leaves the row exactly as it was, including any content from an earlier
      // booking.
      if (booking != null) {

        // Every data state other than App, including null or empty, gets the blue meter-generated
        // label. Only App gets the red app-generated label.
        if (TextUtils.isEmpty(booking.getDataState()) || (!booking.getDataState().equals(Booking.DataState.App))) {
          tvTripLabel.setText(R.string.trip_summary_meter_generated);
          tvTripLabel.setTextColor(context.getResources().getColor(R.color.trip_summary_blue));
          tvTripLabel.setBackgroundResource(R.drawable.background_trip_summary_lable_blue);
        } else { /* data state is "app" */
          tvTripLabel.setText(R.string.trip_summary_app_generated);
          tvTripLabel.setTextColor(context.getResources().getColor(R.color.trip_summary_red));
          tvTripLabel.setBackgroundResource(R.drawable.background_trip_summary_lable_red);
        }
        // The address is hidden when it is empty or when the state is Meter. For example, a Meter
        // booking with a pickup address still shows the no-data text. A null state with a pickup
        // address shows the address.
        if (TextUtils.isEmpty(booking.getPickupAddress()) || ((!TextUtils.isEmpty(booking.getDataState())) && booking.getDataState().equals(Booking.DataState.Meter))) {
          tvPickUpAddress.setText(R.string.trip_summary_no_data);
        } else {
          tvPickUpAddress.setText(booking.getPickupAddress());
        }
        if (TextUtils.isEmpty(booking.getDropOffAddress()) || ((!TextUtils.isEmpty(booking.getDataState())) && booking.getDataState().equals(Booking.DataState.Meter))) {
          tvDropOffAddress.setText(R.string.trip_summary_no_data);
        } else {
          tvDropOffAddress.setText(booking.getDropOffAddress());
        }
        tvTripTime.setText(booking.getPickUpTime());
        // The shown fare is the extra fare plus the base fare. For example, an extra of 2 and a
        // fare of 10 are formatted as 12.
        tvTripFare.setText(FormatUtils.formatCurrency(booking.getExtraFare() + booking.getFare()));
        // Each bind replaces the previous click listener, so a reused row reports its current
        // booking rather than the one it showed before.
        container.setOnClickListener(view -> {
          listener.onTripSummaryItemClicked(booking);
        });
      }
    }
  }
}
