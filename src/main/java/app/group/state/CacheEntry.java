/*
 * Holds the state of one routed request for a Uri and starts it. start binds the entry and its
 * callback into a MemberBinding, wraps that in an IntentRouter, and builds a priority queue of
 * AgreementItem instances from ComponentRegistry. It then hands the queue, the entry and the
 * router to ActionQueueRunner.
 */
package app.group.state;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.lifecycle.Lifecycle;

import app.crypto.Base64Decryptor;
import app.route.Router;
import app.router.util.DebugLog;
import com.strings.codec.runtime.StringDecoder;

import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class CacheEntry extends StateHolder<CacheEntry> {

    /**
     * This counter is shared by all instances, so each new entry takes the next value: the first
     * gets "0", the second "1".
     */
    public static final AtomicInteger ID_COUNTER = new AtomicInteger(0);
    public Uri uri;
    public Lifecycle lifecycle;
    public Context context;
    public String id;
    public long delay;
    public int  priority;

    public CacheEntry(@NonNull Uri uri) {
        this.uri = uri;
        id = String.valueOf(ID_COUNTER.getAndIncrement());
        // The Uri is also copied into the inherited extras as a string, under the key that the
        // decoder returns.
        extras.putString(StringDecoder.decryptString(new byte[]{}, 255),uri.toString());
    }

    public Context getContext() {
        return context;
    }

    public void start(Context cx, AgreementViewModel cb) {
        // A null context falls back to the one from Router, so callers may pass null.
        context = cx != null ? cx : Router.getContext();
        MemberBinding b = new MemberBinding();
        b.entry = this; b.callback = cb;
        DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 69));
        DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 238), b.entry.id, b.entry.uri, b.callback != null);
        Objects.requireNonNull(b.entry);
        IntentRouter router = new IntentRouter(b);
        DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 41), b.entry.id);
        // Instantiate every enabled component, ordered by its registered priority
        Set<Class<? extends AgreementItem>> copy = new ArraySet<>(ComponentRegistry.componentClasses);
        // The comparator puts the highest registered priority at the head of the queue; 5 is only
        // the initial capacity.
        PriorityQueue<AgreementItem> q = new PriorityQueue<>(5, new ComponentRegistry.PriorityComparator());
        // Iterating over a copy keeps this loop apart from any later changes to the shared class
        // set.
        for (Class<? extends AgreementItem> k : copy) {
            q.add(ComponentRegistry.getInstance(k));
        }
        // The whole queue is passed on, and its priority order holds only when it is drained with
        // poll, not when it is iterated.
        ActionQueueRunner.dispatch(q, b.entry, router);

    }
}
