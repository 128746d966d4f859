/*
 * Builds the info window for map markers from one booking fixed at construction, ignoring which
 * marker was tapped. Maps calls getInfoWindow for each marker shown, and it always returns a
 * freshly inflated view. That view replaces the default frame entirely, so getInfoContents is not
 * consulted. With no booking the window shows a generic nearby-rider label and icon and hides the
 * payment rows; with a booking it shows the customer's name, payment method and circular avatar.
 */
package com.veldazo.driver.uis.Home.HomeFragment.MapInfoWindowAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.utilities.GlideUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class BookingInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private Booking booking;

    public BookingInfoWindowAdapter(Context context, Booking booking) {
        this.context = context;
        this.booking = booking;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated without a parent, so the root's layout params from XML are not applied; a new
        // view per call means no state carries over between markers.
        View infoWindow = layoutInflater.inflate(R.layout.map_info_window_booking, null);
        TextView tvCustomerName = infoWindow.findViewById(R.id.tv_customer_name);
        ImageView imgCustomerAvatar = infoWindow.findViewById(R.id.iv_customer_avatar);
        TextView tvPaymentTitle = infoWindow.findViewById(R.id.tv_payment_title);
        TextView tvPaymentMethod = infoWindow.findViewById(R.id.tv_payment_identify);

        if (booking == null) {
            tvCustomerName.setText(R.string.near_by_rider);
            imgCustomerAvatar.setImageResource(R.mipmap.ic_rider);
            // Padding insets the small mipmap icon; the booking branch resets it to zero so the
            // avatar fills its frame.
            imgCustomerAvatar.setPadding(20, 20, 20, 20);
            tvPaymentMethod.setVisibility(View.GONE);
            tvPaymentTitle.setVisibility(View.GONE);
        } else {
            String customerName = booking.getCustomerName();
            // An empty or null name leaves whatever text the layout declares.
            if (!TextUtils.isEmpty(customerName)) {
                tvCustomerName.setText(customerName);
            }

            tvPaymentMethod.setText(booking.getPaymentMethod());
            tvPaymentTitle.setVisibility(View.VISIBLE);
            tvPaymentMethod.setVisibility(View.VISIBLE);

            imgCustomerAvatar.setPadding(0, 0, 0, 0);
            GlideUtils.loadCircleUserImage(context, booking.getCustomerAvatar(), imgCustomerAvatar);

        }

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
