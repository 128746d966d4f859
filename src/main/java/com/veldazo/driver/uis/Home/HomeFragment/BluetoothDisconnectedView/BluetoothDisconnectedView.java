/*
 * A LinearLayout that inflates layout_manual_handle into itself and renders the reconnect text
 * from an HTML string resource. It lets callers show or hide a scanning indicator. A tap on the
 * reconnect text is passed to a listener held by weak reference. tvReconnectClicked expects
 * setListener to have been called first.
 */
package com.veldazo.driver.uis.Home.HomeFragment.BluetoothDisconnectedView;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;

import java.lang.ref.WeakReference;

public class BluetoothDisconnectedView extends LinearLayout {

	public interface BluetoothDisconnectedViewListener {

		void btnConnectBluetoothClicked();
	}

	// Listener
	private WeakReference<BluetoothDisconnectedViewListener> weakReferenceListener;

	// Binding view
	@Bind (R.id.tv_reconnect)
	TextView tvReconnect;

	@Bind (R.id.tv_bluetooth_message)
	TextView tvBluetoothMessage;

	@Bind (R.id.progress_scanning)
	View vScanProgress;


	public BluetoothDisconnectedView (Context context) {
		super(context);
		initializeView(context);
	}

	public BluetoothDisconnectedView (Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
	}

	public BluetoothDisconnectedView (Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initializeView(context);
	}

	/**
	 * All three constructors end here. In the layout editor preview the method returns early, so
	 * the bound fields stay null there.
	 */
	private void initializeView (Context context) {
		if (isInEditMode()) {
			return;
		}
		inflate(context, R.layout.layout_manual_handle, this);
		// Binding must come after inflate, because the bound ids only exist once the layout has
		// been added to this view.
		ButterKnife.bind(this);

		// Set text
		tvReconnect.setText(Html.fromHtml(getResources().getString(R.string.bluetooth_reconnect_text)));
	}

	public void setListener (BluetoothDisconnectedViewListener listener) {
		weakReferenceListener = new WeakReference<>(listener);
	}

	public void showScanProgress () {
		vScanProgress.setVisibility(View.VISIBLE);
	}

	public void hideScanProgress () {
		// GONE rather than INVISIBLE, so the hidden indicator takes no space in the layout.
		vScanProgress.setVisibility(View.GONE);
	}

	@OnClick (R.id.tv_reconnect)
	public void tvReconnectClicked () {
		// Notify listener
		BluetoothDisconnectedViewListener listener = weakReferenceListener.get();
		if (listener != null) {
			listener.btnConnectBluetoothClicked();
		}
	}
}
