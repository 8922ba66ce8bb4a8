package app.group.state;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.crypto.Base64Decryptor;
import app.group.util.DebugLog;
import com.strings.codec.runtime.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Bridge util for startActivityForResult callback registration, call
 * {@code startActivityForResult(Activity, Intent, int, AgreementViewModel.AdListener)}
 * to begin, that method will create a hidden fragment that starts the activity
 * and keeps the request key in its instance state.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResultHelper {

    public interface Delegate {

        /* the helper state holder */
        ResultHelper getHelper();

        /* remove current helper fragment */
        void remove();

        /* store the request and attach this fragment to the requester */
        void launch(Activity requester, Intent target, int requestCode);

        /* start the pending intent for result */
        void startActivity();
    }

    /**
     * Internal fragment from the platform fragment API.
     * use this when the host activity is not a FragmentActivity
     */
    public static class ActivityFragment extends android.app.Fragment implements Delegate {

        public final ResultHelper helper = new ResultHelper(this);

        public ActivityFragment() {
            /* default */
        }

        public int requestCode;

        public Intent pendingIntent;

        /**
         * {@inheritDoc}
         */
        @Override
        public void launch(Activity requester, Intent target, int requestCode) {
            pendingIntent = target;

            this.requestCode = requestCode;

            final android.app.FragmentTransaction transaction = requester.getFragmentManager().beginTransaction();

            transaction.add(this, Base64Decryptor.decodeString(new byte[]{}, 254));

            transaction.commit();
        }

        /* {@inheritDoc} */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ResultHelper.deliverResult(helper, getActivity(), resultCode, data);
        }

        /* {@inheritDoc} */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        /* {@inheritDoc} */
        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        /* {@inheritDoc} */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            ResultHelper.saveState(helper, outState);
        }

        @Override
        public void startActivity() {
            if (pendingIntent == null)
                return;
            startActivityForResult(pendingIntent, requestCode, pendingIntent.getBundleExtra(StringDecoder.decryptString(new byte[]{}, 89)));
        }

        @Override
        public void remove() {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                final android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        @Override
        public ResultHelper getHelper() {
            return helper;
        }
    }

    /**
     * Internal support fragment comes with androidx.fragment.app.Fragment.
     * use this when the host activity is a FragmentActivity
     */
    public static class SupportFragment extends androidx.fragment.app.Fragment implements Delegate {

        public final ResultHelper helper = new ResultHelper(this);

        public SupportFragment() {
            /* default */
        }

        public int requestCode;

        public Intent pendingIntent;

        /* {@inheritDoc}*/
        @Override
        public void launch(Activity requester, Intent target, int requestCode) {
            pendingIntent = target;

            this.requestCode = requestCode;

            final androidx.fragment.app.FragmentTransaction transaction = ((androidx.fragment.app.FragmentActivity) requester)
                    .getSupportFragmentManager().beginTransaction();

            transaction.add(this, Base64Decryptor.decodeString(new byte[]{}, 19));

            transaction.commit();
        }

        /* {@inheritDoc}*/
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ResultHelper.deliverResult(helper, getActivity(), resultCode, data);
        }

        /* {@inheritDoc}*/
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        /* {@inheritDoc}*/
        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        /* {@inheritDoc}*/
        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            ResultHelper.saveState(helper, outState);
        }

        @Override
        public void remove() {
            androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        @Override
        public void startActivity() {
            if (pendingIntent == null)
                return;
            startActivityForResult(pendingIntent, requestCode, pendingIntent.getBundleExtra(Base64Decryptor.decodeString(new byte[]{}, 255)));
        }

        @Override
        public ResultHelper getHelper() {
            return helper;
        }
    }

    /* key of this request in pendingRequests */
    public int requestCode;

    /* the fragment instance, startActivityForResult decides which internal fragment is used */
    public final Delegate delegate;

    /* thread safe request code */
    public static final AtomicInteger requestCounter = new AtomicInteger(0);

    /* hold a map of callbacks, these will be notified when deliverResult called */
    public static final SparseArray<Pair<WeakReference<Activity>, AgreementViewModel.AdListener>> pendingRequests = new SparseArray<>();

    static {
        /* decoded values are not used */
        StringDecoder.decryptString(new byte[]{}, 196);
        Base64Decryptor.decodeString(new byte[]{}, 117);
    }

    /**
     * <p>
     * Restore the saved request key, then start the pending activity.
     * </p>
     * @param bundle instance state of current view fragment
     */
    public void restoreState(@Nullable Bundle bundle) {
        if (bundle != null) {
            requestCode = bundle.getInt(Base64Decryptor.decodeString(new byte[]{}, 84));
        }
        delegate.startActivity();
    }

    private ResultHelper(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Deliver the activity result to the registered callback and remove the helper fragment.
     */
    public static void deliverResult(final ResultHelper local, final Activity ctx, int resultCode, Intent result) {
        final Pair<WeakReference<Activity>, AgreementViewModel.AdListener> kv = pendingRequests.get(local.requestCode);
        if (kv != null) {
            AgreementViewModel.AdListener callback = kv.second;
            if (callback != null) {
                DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 192));
                callback.onResult(resultCode, result);
            }
        }
        if (kv == null || kv.first == null || kv.first.get() != ctx) {
            DebugLog.logger.warn(StringDecoder.decryptString(new byte[]{}, 235));
        }
        /* remove it */
        DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 95), local.requestCode);

        pendingRequests.remove(local.requestCode);

        local.delegate.remove();
    }

    /**
     * saving helper's state to superclass bundle
     * @param helper has holding previous state
     * @param bundle superclass instance state
     */
    public static void saveState(final ResultHelper helper, Bundle bundle) {
        bundle.putInt(StringDecoder.decryptString(new byte[]{}, 242), helper.requestCode);
    }

    /**
     * Start for result implementation.
     *
     * @param context use host activity to host this notifier fragment
     * @param intent the intent data, carry the message to obtain result
     * @param requestCode request code passed to the started activity
     * @param listener callback notified with the result
     */
    public static void startActivityForResult(@NonNull Activity context, @NonNull Intent intent,
                                              int requestCode, AgreementViewModel.AdListener listener) {
        final int actualCode = requestCounter.incrementAndGet();
        pendingRequests.put(actualCode, new Pair<>(new WeakReference<>(context), listener));
        final Delegate delegate = context instanceof androidx.fragment.app.FragmentActivity ? new SupportFragment() : new ActivityFragment();

        DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 75), actualCode, delegate instanceof SupportFragment);

        delegate.getHelper().requestCode = actualCode;

        delegate.launch(context, intent, requestCode);
    }
}
