/*
 * Holds two untyped slots, primary and secondary, plus a kind; each constructor chooses the kind
 * and fills the slots, and most methods cast the slots to the types one constructor stored, so a
 * method only works on a holder built for it. The Application constructor opens the preference
 * DataStore handle, kind 9 pairs a digest cache with a digest pool for computeDigestHex, the
 * default kinds pair a key pool with a grouped map for the bitmap pool methods, and other
 * constructors hold gradient colours and stops, an animation, a billing receiver or a hit-path
 * tree. Any call that reads a slot must follow the constructor that filled it.
 */
package app.preferences;

// Kept out of the build (pom.xml, GUIDE 2). The members of the R8-merged SharedHolder that belong to
// library internals no job calls (Glide bitmap pool and key digests, Compose hit paths, gradient
// stops, animations, billing receiver, ads and measurement callbacks, asset-pack sessions), moved
// here unchanged from SharedHolder.java, which keeps the preference store (kind 0) and the holders
// that program code constructs. The kind-0 constructor below is the original form, in which R8
// inlined RxPreferenceDataStoreBuilder(application, name).build(); SharedHolder.java calls that instead.

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.animation.Animation;

import adcallbacks.LoadResult;

import app.pipeline.MultiCaseLambda;

import assetpacks.ChunkState;
import assetpacks.PackException;
import assetpacks.PackService;
import assetpacks.PackState;
import assetpacks.SessionManager;
import assetpacks.SessionRemoval;
import assetpacks.SessionState;
import assetpacks.SessionTask;
import assetpacks.SliceState;

import backend.BackendConfig;
import backend.BackendContext;

import billing.BillingReceiver;
import billing.PurchasesListener;

import bitmappool.ArrayPool;
import bitmappool.KeyPool;
import bitmappool.PoolStrategy;
import bitmappool.Poolable;
import bitmappool.SizeConfigKey;

import builders.DataStoreBuilder;

import callbacks.CallbackTarget;

import cleanup.Cleaner;

import collect.Lists;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.gms.internal.ads.zzaqe;
import com.google.android.gms.internal.ads.zzaqj;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.measurement.zzdj;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import compat.ActivityStarter;

import corruption.ReplaceCorruptionHandler;

import coroutines.ResultSink;

import datastore.CorruptionHandler;
import datastore.MigrationStep;
import datastore.SingleProcessStore;

import decode.AnimatedResource;
import decode.BufferedStream;

import decoding.HeaderListener;

import digest.DigestHolder;

import dispatch.SchedulerDispatcher;

import edits.PreferenceEdit;

import functions.FileLambda;
import functions.LambdaAdapter;

import guards.Checks;

import handlers.NoOpCorruptionHandler;

import hittest.HitNode;
import hittest.NodeParent;
import hittest.PointerId;

import inject.Factory;

import input.PointerEvents;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import keys.PreferenceKeys;

import layout.LayoutPosition;

import lazies.LazyService;
import lazies.LazySource;

import loading.CacheKey;
import loading.DecodeOptions;
import loading.HeaderParser;

import nullness.NullChecks;

import operators.FallbackSingle;
import operators.MappedSingle;

import pdf.EventInterceptor;
import pdf.MeasurementHub;
import pdf.MeasurementLog;
import pdf.ResponseCallback;
import pdf.ResponseHandler;

import pointer.Coordinates;
import pointer.InputNode;
import pointer.NodeVector;

import poolfactories.PoolFactory;

import pooling.SynchronizedPool;

import pools.FactoryPools;

import prefs.PreferenceDataStore;
import prefs.PreferenceKey;

import providers.Provider;

import reactive.FlowableSource;
import reactive.Scheduler;

import rxstore.StoreHandle;

import scopes.ContextScope;

import singles.FirstSingle;

import teardown.TeardownHook;

import text.ListUtils;

import util.LruCache;
import util.Util;

import vectors.GrowableArray;

import webkit.BillingCallback;
import pdf.PrintContext;

public final class SharedHolder implements TeardownHook, PoolStrategy, Factory, zzaqe, CallbackTarget, ResponseCallback, EventInterceptor, SessionTask, Continuation {

    public SharedHolder(int kind) {
        this.kind = kind;
        if (kind == 9) {
            // The cache is built with a limit of 1000 and the pool with a size of 10 from factory
            // kind 18; computeDigestHex looks keys up in the first and borrows digest holders from
            // the second.
            this.primary = new LruCache(1000L);
            this.secondary = FactoryPools.threadSafe(10, new PoolFactory(this, 18));
        } else if (kind == 22) {
            // Two counters that start at zero.
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
        } else if (kind != 11 && kind != 17) {
            // Every other kind holds a bitmap key pool and its grouped map
            this.primary = new KeyPool(0);
            // The key pool hands reusable keys to getBitmap and putBitmap; the map stores the
            // bitmaps under those keys.
            this.secondary = new PrintContext(10);
        }
    }

    /**
     * Two colours, the first at offset 0 and the second at offset 1.
     */
    public SharedHolder(int first, int second) {
        this.kind = 3;
        this.primary = new int[]{first, second};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colours at offsets 0, 0.5 and 1, so the middle colour sits halfway.
     */
    public SharedHolder(int first, int second, int third) {
        this.kind = 3;
        this.primary = new int[]{first, second, third};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Copies paired colours and offsets into parallel arrays; offsets must have at least as many
     * entries as values or get throws, and the elements must be Integer and Float. Values [c1, c2]
     * with offsets [0.2, 0.8] give stops at 20 and 80 percent.
     */
    public SharedHolder(ArrayList values, ArrayList offsets) {
        this.kind = 3;
        int size = values.size();
        int[] valueArray = new int[size];
        this.primary = valueArray;
        float[] offsetArray = new float[size];
        this.secondary = offsetArray;
        int i = 0;
        while (i < size) {
            valueArray[i] = ((Integer) values.get(i)).intValue();
            offsetArray[i] = ((Float) offsets.get(i)).floatValue();
            i++;
        }
    }

    /**
     * Only one slot is set: this constructor puts an Animation in primary, the next puts an
     * Animator in secondary, and the other slot stays null.
     */
    public SharedHolder(Animation animation) {
        this.kind = 4;
        this.primary = animation;
        this.secondary = null;
    }

    public SharedHolder(Animator animator) {
        this.kind = 4;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * The string is the URL that the error callback logs, and the LoadResult is what that callback
     * reports to.
     */
    public SharedHolder(String str, LoadResult loadResult) {
        this.kind = 13;
        this.primary = str;
        this.secondary = loadResult;
    }

    /**
     * The receiver is given this holder; stopBillingReceiver later reads the context from primary
     * and the receiver from secondary.
     */
    public SharedHolder(Context context, PurchasesListener purchasesListener, BillingCallback billingCallback) {
        this.kind = 6;
        this.primary = context;
        this.secondary = new BillingReceiver(this, purchasesListener, billingCallback);
    }

    /**
     * The NodeParent is the root of the hit-path tree that updateHitPaths grows and tryHandle
     * dispatches through.
     */
    public SharedHolder(Coordinates rootCoordinates) {
        this.kind = 2;
        Checks.checkParameter(rootCoordinates, "rootCoordinates");
        this.primary = rootCoordinates;
        this.secondary = new NodeParent();
    }

    /**
     * primary has not been assigned yet in this constructor, so unless it already holds a handle
     * the builder path below runs and its handle becomes primary; secondary keeps the application.
     */
    public SharedHolder(Application application) {
        this.kind = 0;
        this.secondary = application;
        StoreHandle instance = (StoreHandle) primary;
        if (instance == null) {
            DataStoreBuilder operatorHelper = new DataStoreBuilder(application, "nova_dance_sahihalbukhri_BUKTools", 3);
            Scheduler ioScheduler = (Scheduler) operatorHelper.scheduler;
            // One scope, built over a dispatcher for the builder's scheduler, is shared by the
            // store and the handle.
            ContextScope coroutineScope = com.bumptech.glide.c_2.a(ResultSink.combine(new SchedulerDispatcher(ioScheduler), com.bumptech.glide.f_2.e()));
            Callable produceFile = (Callable) operatorHelper.produceFile;
            Context context = (Context) operatorHelper.context;
            String fileName = (String) operatorHelper.name;
            PreferenceDataStore dataStore;
            // A set produceFile wins; otherwise the context and name must both be set. The two
            // branches differ only in how the file producer is made.
            if (produceFile != null) {
                CorruptionHandler exceptionHandler = (ReplaceCorruptionHandler) operatorHelper.corruptionHandler;
                List migrationsList = (List) operatorHelper.migrations;
                MultiCaseLambda fileProducer = new MultiCaseLambda(produceFile, 27);
                Checks.checkParameter(migrationsList, "migrations");
                LambdaAdapter fileSource = new LambdaAdapter(fileProducer, 4);
                // A null corruption handler becomes a no-op handler, and the migrations go in as a
                // single MigrationStep.
                CorruptionHandler handler = exceptionHandler == null ? new NoOpCorruptionHandler() : exceptionHandler;
                List required = Lists.listOf(new MigrationStep(migrationsList, null));
                SingleProcessStore store = new SingleProcessStore(fileSource, required, handler, coroutineScope);
                dataStore = new PreferenceDataStore(store);
            } else {
                if (context == null || fileName == null) {
                    // Reached only when the builder supplied neither a file producer nor both a
                    // context and a name.
                    throw new IllegalStateException("Either produceFile or context and name must be set. This should never happen.");
                }
                CorruptionHandler exceptionHandler = (ReplaceCorruptionHandler) operatorHelper.corruptionHandler;
                List migrationsList2 = (List) operatorHelper.migrations;
                FileLambda fileProducer = new FileLambda(12, context, fileName);
                Checks.checkParameter(migrationsList2, "migrations");
                LambdaAdapter fileSource = new LambdaAdapter(fileProducer, 4);
                CorruptionHandler handler = exceptionHandler == null ? new NoOpCorruptionHandler() : exceptionHandler;
                List required = Lists.listOf(new MigrationStep(migrationsList2, null));
                SingleProcessStore store = new SingleProcessStore(fileSource, required, handler, coroutineScope);
                dataStore = new PreferenceDataStore(store);
            }
            instance = new StoreHandle(dataStore, coroutineScope);
        }
        // Logged on each construction, including when a handle was already present.
        Log.d("DataStoreSingleton", "DATA STORE INSTANCE CREATED");
        this.primary = instance;
    }

    /**
     * The header listener gets the target size and options; a decode that yields anything but an
     * AnimatedImageDrawable fails with an IOException naming the drawable.
     */
    public static AnimatedResource decodeAnimatedWebp(ImageDecoder.Source source, int targetWidth, int targetHeight, DecodeOptions dec) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(targetWidth, targetHeight, dec));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
        } else {
            return new AnimatedResource((AnimatedImageDrawable) drawable, 2);
        }
    }

    /**
     * bitmapKey and describeBitmap both go through this, so a key built from a width, height and
     * config reads the same as the description of a bitmap with those values.
     */
    public static String formatBitmapInfo(int width, int height, Bitmap.Config config) {
        return ListUtils.builderOf("[", width, "x", height, "], ").append(config).toString();
    }

    @Override
    public String bitmapKey(int width, int height, Bitmap.Config config) {
        return formatBitmapInfo(width, height, config);
    }

    /**
     * Takes a spare key from the pool's queue, or creates one when the queue is empty, fills it
     * with the requested size and config, and looks the bitmap up by that key in the grouped map.
     */
    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        KeyPool cachedKeyPool = (KeyPool) primary;
        Poolable pooledKey = (Poolable) ((Queue) cachedKeyPool.queue).poll();
        if (pooledKey == null) {
            pooledKey = cachedKeyPool.create();
        }
        SizeConfigKey bkey = (SizeConfigKey) pooledKey;
        bkey.width = width;
        bkey.height = height;
        bkey.config = config;
        return (Bitmap) ((PrintContext) secondary).get(bkey);
    }

    /**
     * Builds a key the same way from the bitmap's own width, height and config, so a later
     * getBitmap with those three values finds it.
     */
    @Override
    public void putBitmap(Bitmap bitmap) {
        KeyPool cachedKeyPool = (KeyPool) primary;
        int w = bitmap.getWidth(); int h = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();

        Poolable pooledKey = (Poolable) ((Queue) cachedKeyPool.queue).poll();

        if (pooledKey == null) pooledKey = cachedKeyPool.create();

        SizeConfigKey bkey = (SizeConfigKey) pooledKey;


        bkey.width = w;
        bkey.height = h;
        bkey.config = config;

        ((PrintContext) secondary).put(bkey, bitmap);
    }

    @Override
    public void clear() {
        ((Cleaner) primary).clear();
    }

    @Override
    public int getSizeInBytes(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    /**
     * Ignores the source and headers and always passes true, with the status, error and body, to
     * the held handler.
     */
    @Override
    public final void onCompleted(String source, int status, Throwable error, byte[] body, Map headers) {
        ((ResponseHandler) secondary).handle(true, status, error, body);
    }

    /**
     * Removes the grouped map's last entry instead of looking up a size.
     */
    @Override
    public Bitmap takeBitmap() {
        Bitmap result = (Bitmap) ((PrintContext) secondary).removeLast();
        return result;
    }

    @Override
    public String describeBitmap(Bitmap bitmap) {
        return formatBitmapInfo(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Each call reads both providers afresh and returns a new BackendContext.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((Provider) primary).get();
        Object config = ((Provider) secondary).get();
        BackendConfig backendConfig = (BackendConfig) config;
        return new BackendContext(context, backendConfig);
    }

    /**
     * Walks the given nodes from the root: while each node matches a child of the current node by
     * modifierNode, that child is marked hit, gains the pointer id if it lacks it, and becomes the
     * current node. From the first node with no match on, every node gets a new HitNode chained
     * under the previous one. With nodes A, B, C and a tree holding A then B, A and B are reused
     * and C is added under B.
     */
    public final void updateHitPaths(long pointerId, NodeVector pointerInputNodes) {
        Checks.checkParameter(pointerInputNodes, "pointerInputNodes");
        NodeParent hitPathTracker = (NodeParent) this.secondary;
        int changedSize = pointerInputNodes.size;
        boolean newNodesAvailable = true;
        for (int i = 0; i < changedSize; i++) {
            InputNode node = (InputNode) pointerInputNodes.content[i];

            // After the first miss no lookup happens, even if a later node already has an entry.
            if (newNodesAvailable) {
                GrowableArray parentChildCollection = hitPathTracker.children;
                int parentChildCollectionSize = parentChildCollection.size;
                HitNode child = null;
                if (parentChildCollectionSize > 0) {
                    Object[] objectArr = parentChildCollection.content;
                    int n = 0;
                    do {
                        if (Checks.areEqual(((HitNode) objectArr[n]).modifierNode, node)) {
                            child = (HitNode) objectArr[n];
                            break;
                        }
                    } while (++n < parentChildCollectionSize);
                }
                if (child != null) {
                    child.hit = true;
                    PointerId p = new PointerId(pointerId);
                    GrowableArray pointerIds = child.pointerIds;
                    if (!pointerIds.contains(p)) {
                        pointerIds.add(new PointerId(pointerId));
                    }
                    hitPathTracker = child;
                    continue;
                }
                // Once a node is missing, every following node gets a new entry
                newNodesAvailable = false;
            }
            HitNode nodeParent = new HitNode(node);
            PointerId p = new PointerId(pointerId);
            nodeParent.pointerIds.add(p);
            hitPathTracker.children.add(nodeParent);
            hitPathTracker = nodeParent;
        }
    }

    /**
     * Returns false without dispatching when prepareDispatch refuses; otherwise dispatchMain runs,
     * then dispatchFinal.
     */
    public final boolean tryHandle(PointerEvents pub, boolean isInitial) {
        if (!((NodeParent) secondary).prepareDispatch((Map) pub.changes, (LayoutPosition) primary, pub, isInitial)) return false;

        boolean mainHit = ((NodeParent) secondary).dispatchMain((Map) pub.changes, (LayoutPosition) primary, pub, isInitial);
        // dispatchFinal is the left operand, so it runs even when the main pass already reported a
        // hit; the result is true if either pass returned true.
        return ((NodeParent) secondary).dispatchFinal(pub) || mainHit;
    }

    /**
     * Reads the orientation from the descriptor held in primary, buffering through the array pool
     * held in secondary.
     */
    public final int decodeFromFileDescriptor(HeaderParser parser) throws IOException {
        int result;
        BufferedStream stream = null;
        try {
            FileInputStream fis =
                    new FileInputStream(((ParcelFileDescriptorRewinder) primary).rewindAndGet().getFileDescriptor());
            ArrayPool encodingByteArrayPool = (ArrayPool) this.secondary;
            stream = new BufferedStream(fis, encodingByteArrayPool);
            ArrayPool availableByteArrayPool = (ArrayPool) this.secondary;

            result = parser.getOrientation(stream, availableByteArrayPool);
        } finally {
            // stream stays null if opening or wrapping fails; rewindAndGet is called again after
            // this either way.
            if (stream != null) {
                stream.release();
            }
            ((ParcelFileDescriptorRewinder) primary).rewindAndGet();
        }

        return result;
    }

    /**
     * Returns the key's digest as hex, caching it; the cache lock is held only for the lookup and
     * the store, not while hashing, so two threads missing on the same key may both hash it and
     * store the same string.
     */
    public final String computeDigestHex(CacheKey key) {
        String safeKey;

        synchronized ((LruCache) this.primary) {
            safeKey = (String) ((LruCache) this.primary).get(key);
        }

        if (safeKey == null) {
            // A digest holder is borrowed from the pool and returned in the finally, even when
            // hashing throws.
            Object retrievedDigest = ((SynchronizedPool) this.secondary).acquire();
            NullChecks.checkNotNull(retrievedDigest);
            DigestHolder digestHolder = (DigestHolder) retrievedDigest;

            byte[] bytes;
            try {
                key.updateDigest(digestHolder.messageDigest);
                bytes = digestHolder.messageDigest.digest();
                char[] digestArray = Util.SHA_BUFFER;

                // The hex buffer is shared across calls, so its lock covers both filling and
                // copying it. Each byte yields two characters: a byte of -85 gives v = 171, which
                // picks HEX_CHARS[10] and then HEX_CHARS[11].
                synchronized (digestArray) {
                    for (int k = 0; k < bytes.length; k++) {
                        int v = bytes[k] & 255;
                        digestArray[k * 2] = Util.HEX_CHARS[v >>> 4];
                        digestArray[k * 2 + 1] = Util.HEX_CHARS[v & 15];
                    }
                    safeKey = new String(digestArray);
                }
            } finally {
                ((SynchronizedPool) this.secondary).release(digestHolder);
            }
        }

        // Runs on cache hits too, storing the found value again.
        synchronized ((LruCache) this.primary) {
            ((LruCache) this.primary).put(key, safeKey);
        }

        return safeKey;
    }

    /**
     * Forwards the event to primary; a RemoteException is logged as a warning through the
     * measurement hub when the service has one, and is otherwise dropped.
     */
    public final void dispatchEvent(String packageName, String eventName, Bundle extras, long timestamp) {
        try {
            ((zzdj) this.primary).zza(packageName, eventName, extras, timestamp);
        } catch (RemoteException e) {
            MeasurementHub appMeasurement = ((AppMeasurementDynamiteService) this.secondary).a;
            if (appMeasurement != null) {
                MeasurementLog measurementLog = appMeasurement.log;
                MeasurementHub.checkReady(measurementLog);
                measurementLog.warning.record("Event interceptor threw exception", e);
            }
        }
    }

    /**
     * Logs the URL from primary with the error text, then hands null to the held result.
     */
    @Override
    public final void zza(zzaqj error) {
        String errMsg = error.toString();

        zzcec.zzj("Failed to load URL: " + (String) this.primary + "\n" + errMsg);

        ((LoadResult) secondary).zza(null);
    }

    /**
     * Sets the given URI on the held intent and starts it with the held start options.
     *
     * @param context the context used to launch the intent
     * @param uri     the URI to open
     */
    public final void openUri(Context context, Uri uri) {
        ((Intent) this.primary).setData(uri);
        // The intent is changed in place, so it keeps this URI after the call.
        ActivityStarter.startActivity(context, (Intent) this.primary, (Bundle) this.secondary);
    }

    /**
     * The task is ignored; the callable's value becomes the continuation's result and its
     * exceptions pass through.
     */
    @Override
    public final Object then(Task task) throws Exception {
        return ((Callable) this.primary).call();
    }

    @Override
    public final String toString() {
        // Only kind 8 has its own text, built from secondary.
        switch (kind) {
            default:
                return super.toString();
            case 8:
                return "AttributeStrategy:\n  " + this.secondary;
        }
    }

    /**
     * Unregisters only while the receiver is flagged as registered, then clears the flag, so a
     * second call just logs.
     */
    public void stopBillingReceiver() {
        BillingReceiver receiver = (BillingReceiver) this.secondary;
        Context context = (Context) this.primary;
        if (receiver.registered) {
            context.unregisterReceiver((BillingReceiver) receiver.manager.secondary);
            receiver.registered = false;
        } else  zzb.zzj("BillingBroadcastManager", "Receiver is not registered.");
    }

    /**
     * Applies a session update bundle to the tracked sessions.
     * @return false when the bundle carries no session id, true otherwise
     */
    @Override
    public final Object zza() {
        SessionManager splitSessionManager = (SessionManager) this.primary;
        Bundle sessionState = (Bundle) this.secondary;

        // Bundle.getInt returns 0 for a missing key, so a bundle without a session id gives false
        // and changes nothing.
        int sessionId = sessionState.getInt("session_id");
        Boolean boolValue;
        if (sessionId == 0) {
            boolValue = Boolean.FALSE;
        } else {
            HashMap sessionStates = splitSessionManager.sessions;
            Integer keySessionId = sessionId;
            boolean sessionExists = sessionStates.containsKey(keySessionId);
            if (sessionExists) {
                SessionState perSessionState = splitSessionManager.getSession(sessionId);
                PackState existingPackState = perSessionState.packState;
                // The reported status is read under a key that c_2.s0 derives from "status" and
                // the held pack name.
                int actualStatus = sessionState.getInt(com.bumptech.glide.c_2.s0("status", existingPackState.name));
                int currentStatus = existingPackState.status;
                boolean isStale = com.bumptech.glide.e_2.v0(currentStatus, actualStatus);
                String packName = existingPackState.name;
                // When e_2.v0 returns true for the held and reported status, the reported status
                // is dropped and the held status picks a service call: 4, 5 and 6 each make a
                // different one, and any other status makes none.
                if (isStale) {
                    Object[] objArray = new Object[]{keySessionId, currentStatus};
                    SessionManager.LOG.info("Found stale update for session %s with status %d.", objArray);
                    int statusFlag = existingPackState.status;
                    LazySource service = splitSessionManager.service;
                    if (statusFlag == 4) {
                        ((PackService) ((LazyService) service).zza()).notifyPack(sessionId, packName);
                    } else if (statusFlag == 5) {
                        ((PackService) ((LazyService) service).zza()).zzi(sessionId);
                    } else if (statusFlag == 6) {
                        ((PackService) ((LazyService) service).zza()).zze(Arrays.asList(packName));
                    }
                } else {
                    // Otherwise the reported status is stored; 4, 5 and 6 end the session, which
                    // posts its removal and tells the listener the pack is done.
                    existingPackState.status = actualStatus;
                    if (actualStatus == 5 || actualStatus == 6 || actualStatus == 4) {
                        splitSessionManager.post(new SessionRemoval(splitSessionManager, sessionId));
                        splitSessionManager.listener.onPackDone(packName);
                    } else {
                        // For any other status each slice's chunk intents are read by position,
                        // and chunk i is marked ready when intent i is present and has data; no
                        // chunk is marked not ready here.
                        for (SliceState packStateSlice : (List<SliceState>) existingPackState.slices) {
                            String chunkIntentsName = com.bumptech.glide.c_2.x0("chunk_intents", packName, packStateSlice.id);
                            ArrayList chunkIntentsArrayList = sessionState.getParcelableArrayList(chunkIntentsName);
                            if (chunkIntentsArrayList != null) {
                                for (int itrArrayList = 0; itrArrayList < chunkIntentsArrayList.size(); ++itrArrayList) {
                                    if (chunkIntentsArrayList.get(itrArrayList) != null && ((Intent) chunkIntentsArrayList.get(itrArrayList)).getData() != null) {
                                        List chunkList = packStateSlice.chunks;
                                        ((ChunkState) chunkList.get(itrArrayList)).ready = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // An unknown session must name at least one pack, else PackException.
                List<String> packs = sessionState.getStringArrayList("pack_names");
                if (packs == null || packs.isEmpty()) {
                    throw new PackException("Session without pack received.");
                }

                // Only the first pack name is read.
                String comissionedPackName = packs.get(0);
                long packVersion = sessionState.getLong(com.bumptech.glide.c_2.s0("pack_version", comissionedPackName));
                // A missing tag becomes an empty string, missing slice ids mean no slices, and
                // missing chunk intents mean no chunks.
                String packVersionTag = sessionState.getString(com.bumptech.glide.c_2.s0("pack_version_tag", comissionedPackName), "");
                int perPackStatus = sessionState.getInt(com.bumptech.glide.c_2.s0("status", comissionedPackName));
                long totalBytesToDownload = sessionState.getLong(com.bumptech.glide.c_2.s0("total_bytes_to_download", comissionedPackName));
                List<String> sliceIds = sessionState.getStringArrayList(com.bumptech.glide.c_2.s0("slice_ids", comissionedPackName));
                ArrayList packSlices = new ArrayList();
                if (sliceIds == null) sliceIds = Collections.emptyList();
                for (String currentSliceId : sliceIds) {
                    List<Intent> currentSliceIntents = sessionState.getParcelableArrayList(com.bumptech.glide.c_2.x0("chunk_intents", comissionedPackName, currentSliceId));

                    ArrayList chunkStates = new ArrayList();
                    if (currentSliceIntents == null) {
                        currentSliceIntents = Collections.emptyList();
                    }
                    for (Intent intent : currentSliceIntents) {
                        ChunkState chunk = new ChunkState();
                        // Here a chunk counts as ready when its intent is present, with no check
                        // on its data.
                        chunk.ready = intent != null;
                        chunkStates.add(chunk);
                    }
                    String sha256 = sessionState.getString(com.bumptech.glide.c_2.x0("uncompressed_hash_sha256", comissionedPackName, currentSliceId));
                    long uncompressedSize = sessionState.getLong(com.bumptech.glide.c_2.x0("uncompressed_size", comissionedPackName, currentSliceId));
                    int patchFormat = sessionState.getInt(com.bumptech.glide.c_2.x0("patch_format", comissionedPackName, currentSliceId), 0);
                    SliceState packSlice;
                    // A non-zero patch format is kept with compression 0; otherwise the
                    // compression format is read and the patch format is 0.
                    if (patchFormat != 0) {
                        packSlice = new SliceState(currentSliceId, sha256, uncompressedSize, chunkStates, 0, patchFormat);
                    } else {
                        int compressionFormat = sessionState.getInt(com.bumptech.glide.c_2.x0("compression_format", comissionedPackName, currentSliceId), 0);
                        packSlice = new SliceState(currentSliceId, sha256, uncompressedSize, chunkStates, compressionFormat, 0);
                    }
                    packSlices.add(packSlice);
                }
                PackState packstate = new PackState(comissionedPackName, packVersion, perPackStatus, totalBytesToDownload, packSlices, packVersionTag);
                // Bundle.getLong and getInt give 0 for missing keys, so absent sizes, versions and
                // app version code become 0.
                int version = sessionState.getInt("app_version_code");
                SessionState newSessionState = new SessionState(sessionId, version, packstate);
                // Stored, so a later bundle with this id takes the known-session path above.
                sessionStates.put(sessionId, newSessionState);
            }
            boolValue = Boolean.TRUE;
        }
        return boolValue;
    }
}
