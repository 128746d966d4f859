package com.veldazo.driver.uis.BaseViews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.R;
import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.configs.BroadcastConstants;
import com.veldazo.driver.uis.Dialogs.DialogLoading.DialogLoading;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: builds the screen's Dagger component, binds views after setContentView,
 * keeps the screen's subscriptions, shows the loading dialog and top messages, and hands the local
 * "forbidden" broadcast to forbiddenHandler.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private DialogLoading loadingDialog;

    private final BroadcastReceiver forbiddenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (shouldShowForbiddenDialogMessage()) {
                showTopErrorMessage(R.string.baseui_forbidden_message);
            }
            forbiddenHandler();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, because restored fragments are created there and ask
        // for the component.
        injectModule(((DriverApplication) getApplication()).getComponent());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only a started screen answers a forbidden response.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(forbiddenReceiver, new IntentFilter(BroadcastConstants.FORBIDDEN_MESSAGE));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forbiddenReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back icon acts as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds this screen's component from the application component and injects the screen.
     */
    protected abstract void injectModule(ApplicationComponent applicationComponent);

    /**
     * The component built by injectModule; fragments inject themselves from it.
     */
    public abstract BaseComponent getComponent();

    /**
     * Runs after a server call answered 401 or 403 (CustomInterceptor has already released
     * Firebase and stopped tracking). Does nothing unless a screen signs out here.
     */
    protected void forbiddenHandler() {
    }

    protected boolean shouldShowForbiddenDialogMessage() {
        return true;
    }

    protected void manageSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Delivers the stream's items on the main thread, where views may be touched.
     */
    protected <T> Observable.Transformer<T, T> bindToMainThread() {
        return observable -> observable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Puts the fragment in the container; addToBackStack lets back return to the previous one and
     * animate fades the change. State loss is allowed, because bus events may ask for a fragment
     * while the screen is stopped.
     */
    protected void replaceFragment(Fragment fragment, @IdRes int containerId, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * One loading dialog per screen; a second call while it shows does nothing.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public void showToolbarBackIcon() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    //region Top messages
    // A top message is a long toast at the top of the screen. Error, warning and success read
    // the same; a toast outlives the screen, so a message shown just before leaving stays visible.

    public void showTopErrorMessage(String message) {
        showTopMessage(message);
    }

    public void showTopErrorMessage(@StringRes int message) {
        showTopMessage(getString(message));
    }

    public void showTopWarningMessage(@StringRes int message) {
        showTopMessage(getString(message));
    }

    public void showTopSuccessMessage(@StringRes int message) {
        showTopMessage(getString(message));
    }

    private void showTopMessage(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }
    //endregion
}
