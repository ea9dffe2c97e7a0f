/*
 * Holds one object in `value` and an int tag in `type`, and implements many unrelated interfaces.
 * Each method casts `value` to the class its role needs. The roles include a protobuf field writer
 * over r_2, a map from SettingType to SettingSource with a string form, a grid of float rows,
 * action bar and toolbar menu hooks, a ViewPager2 back action, Glide loader factories, a pooled
 * object factory and an ad overlay event relay. The constructor used fixes what `value` holds, so
 * calling a method from another role throws ClassCastException. Only `create`, `createLoader` and
 * `toString` branch on `type`.
 */
package app.holder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.datastore.preferences.protobuf.k_2;
import androidx.datastore.preferences.protobuf.r_2;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.g_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.ads.zzbfu;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzfvp;
import com.google.android.gms.internal.ads.zzfvq;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import accessibility.ViewCommand;

import ads.OverlayEventReporter;

import adsconfig.AdClientSettings;

import buffers.BufferRewinder;

import common.ArgumentPair;

import drawable.UpIndicatorDrawable;

import entries.PositionedEntry;

import factory.ObjectFactory;

import fragments.FragmentListener;
import fragments.HostFragment;

import gestures.GestureHandler;

import items.PooledEntry;

import ui.ActivityDelegate;
import ui.DrawerToggleDelegate;
import ui.ToolbarActionHost;
import ui.ToolbarMenuHandler;
import ui.ValueRow;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.HashMap;

import menu.MenuCallback;
import menu.MenuModel;

import pdf.SettingSource;
import pdf.SettingType;

import listeners.ActionMenuClickListener;
import listeners.MenuItemClickListener;

import lists.ListUtils;

import loading.ByteArrayConverter;
import loading.BytesLoader;
import loading.DataTypeSource;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.ResourceIdLoader;

import paging.PagerAccessibility;

import pool.DigestContainer;
import pool.ObjectPool;

import positions.PositionReader;

import resources.ViewFinder;

import services.ServiceClient;
import services.ServiceStub;

import settings.Config;

import sources.ComponentSource;

import text.TextViewHelper;

public class TaggedWrapper implements DrawerToggleDelegate, MenuItemClickListener, MenuCallback, PositionReader, ViewCommand, BufferRewinder, ObjectFactory, ByteArrayConverter, LoaderFactory, DataTypeSource, g_2, FragmentListener, zzfvq, com.google.android.gms.common.api.internal.s_2 {

    /**
     * The object every method casts and uses, for example a SparseArray from the no-argument
     * constructor, an r_2 from the protobuf constructor or an EnumMap for tag 29.
     */
    public Object value;
    /**
     * Set by each constructor. `create` reads tag 17, `createLoader` reads 21 and `toString` reads
     * 24 and 29, while other methods rely only on what `value` holds.
     */
    public int type;

    /**
     * Delegates to the capacity constructor, giving a SparseArray with initial capacity 10 under
     * tag 5.
     */
    public TaggedWrapper() {
        this(10);
    }

    public TaggedWrapper(int i) {
        this(new SparseArray(i), 5);
    }

    /**
     * Tag 20 makes `create` take its default branch, so this wrapper hands the pool SHA-256
     * DigestContainer objects.
     */
    public TaggedWrapper(Object ignored) {
        type = 20;
        value = new ObjectPool(TaggedWrapper.this);
    }

    /**
     * Stores any object with any tag and does not check that they match, so a later cast can fail.
     */
    public TaggedWrapper(Object object, int i) {
        type = i;
        value = object;
    }

    /**
     * Copies the entries into a new EnumMap, so later `setSource` calls change this wrapper's map
     * and not the caller's.
     */
    public TaggedWrapper(EnumMap<SettingType, SettingSource> enumMap) {
        type = 29;
        EnumMap<SettingType, SettingSource> enumMap2 = new EnumMap<>(SettingType.class);
        value = enumMap2;
        enumMap2.putAll(enumMap);
    }

    /**
     * Builds `i` rows of `size` entries each, read and written by `getValue` and `setValue` as
     * [row][column]. A negative `i` throws NegativeArraySizeException, and `i` of 0 gives an empty
     * grid.
     */
    public TaggedWrapper(int i, int size) {
        type = 6;
        ValueRow[] rows = new ValueRow[i];
        for (int row = 0; row < i; row++) {
            rows[row] = new ValueRow(size);
        }
        value = rows;
    }

    /**
     * Only tag 29 gets an empty EnumMap, which `parse` uses for input it rejects. Any other tag
     * leaves `value` null.
     */
    public TaggedWrapper(int i, Object o) {
        type = i;
        value = null;
        if (i != 29) {
            return;
        }
        value = new EnumMap<>(SettingType.class);
    }

    /**
     * Sets only the tag and leaves `value` null.
     */
    public TaggedWrapper(ListUtils listUtils) {
        type = 16;
    }

    /**
     * A null Handler makes GestureDetector deliver events on the calling thread's Looper.
     */
    public TaggedWrapper(Context context, GestureHandler gestureHandler) {
        type = 8;
        value = new GestureDetector(context, gestureHandler, null);
    }

    public TaggedWrapper(TextView textView) {
        type = 12;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        value = new TextViewHelper(textView);
    }

    /**
     * Links the stream back to this wrapper through its `c` field, which `writeGroup` passes to
     * the schema so that nested fields are written through these methods.
     */
    public TaggedWrapper(r_2 codedOutputStream) {
        type = 10;
        Charset charset = androidx.datastore.preferences.protobuf.g0_2.a;
        if (codedOutputStream == null) {
            throw new NullPointerException("output");
        }
        value = codedOutputStream;
        codedOutputStream.c = TaggedWrapper.this;
    }

    /**
     * Reads the form that `toString` writes for tag 29: a leading '1', then one source code char
     * per SettingType in enum order. Chars after those are ignored, and a null string throws
     * NullPointerException.
     */
    public static TaggedWrapper parse(String str) {
        EnumMap<SettingType, SettingSource> enumMap = new EnumMap<>(SettingType.class);
        boolean valid = true;
        // Requires at least one char per SettingType after the leading '1'. With 3 types, "1abc"
        // (length 4) passes and "1ab" fails, giving an empty map.
        if (str.length() <= SettingType.values().length || str.charAt(0) != '1') {
            valid = false;
        }
        if (!valid) {
            return new TaggedWrapper(29, null);
        }
        // Starts at index 1 so the leading '1' is skipped.
        int position = 1;
        SettingType[] settingTypes = SettingType.values();
        int length = settingTypes.length;
        for (int typeIndex = 0; typeIndex < length; typeIndex++) {
            SettingType settingType = settingTypes[typeIndex];
            int next = position + 1;
            char charAt = str.charAt(position);
            SettingSource[] sources = SettingSource.values();
            int sourceCount = sources.length;
            int sourceIndex = 0;
            SettingSource source;
            // Searches the sources in declaration order and takes the first one whose code
            // matches. A char that matches no source becomes UNSET.
            while (true) {
                if (sourceIndex >= sourceCount) {
                    source = SettingSource.UNSET;
                    break;
                }
                source = sources[sourceIndex];
                if (source.code == charAt) {
                    break;
                }
                sourceIndex++;
            }
            enumMap.put(settingType, source);
            position = next;
        }
        return new TaggedWrapper(enumMap);
    }

    /**
     * Passes the raw IEEE 754 bits to M, the same call `writeFixed32` makes.
     */
    public final void writeFloat(float f, int fieldNumber) throws IOException {
        r_2 output = (r_2) this.value;
        output.M(fieldNumber, Float.floatToRawIntBits(f));
    }

    /**
     * Passes wire types 3 and 4 before and after the nested fields, which the protobuf wire format
     * uses for start group and end group. The end must follow the fields.
     */
    public final void writeGroup(int fieldNumber, k1_2 schema, Object message) throws IOException {
        r_2 output = (r_2) this.value;
        androidx.datastore.preferences.protobuf.b_2 group = (androidx.datastore.preferences.protobuf.b_2) message;
        output.W(fieldNumber, 3);
        schema.d(group, output.c);
        output.W(fieldNumber, 4);
    }

    /**
     * `writeInt32` and `writeEnum` both go through Q.
     */
    public final void writeInt32(int fieldNumber, int i) throws IOException {
        ((r_2) value).Q(fieldNumber, i);
    }

    /**
     * `writeInt64`, `writeUInt64` and `writeSInt64` (after ZigZag) all go through Z.
     */
    public final void writeInt64(int fieldNumber, long j) throws IOException {
        ((r_2) value).Z(fieldNumber, j);
    }

    public final void writeMessage(int fieldNumber, k1_2 schema, Object message) throws IOException {
        ((r_2) value).S(fieldNumber, (androidx.datastore.preferences.protobuf.b_2) message, schema);
    }

    public final void writeFixed32(int fieldNumber, int i) throws IOException {
        ((r_2) value).M(fieldNumber, i);
    }

    public final void writeFixed64(int fieldNumber, long j) throws IOException {
        ((r_2) value).O(fieldNumber, j);
    }

    // ZigZag encoding
    public final void writeSInt32(int fieldNumber, int i) throws IOException {
        ((r_2) value).X(fieldNumber, i >> 31 ^ i << 1);
    }

    // ZigZag encoding
    public final void writeSInt64(int fieldNumber, long j) throws IOException {
        ((r_2) value).Z(fieldNumber, j >> 63 ^ j << 1);
    }

    /**
     * Shares X with `writeSInt32`. That method maps -1 to (-1 ^ -2) = 1 and 1 to (0 ^ 2) = 2
     * before calling X.
     */
    public final void writeUInt32(int fieldNumber, int i) throws IOException {
        ((r_2) value).X(fieldNumber, i);
    }

    public final void writeUInt64(int fieldNumber, long j) throws IOException {
        ((r_2) value).Z(fieldNumber, j);
    }

    /**
     * Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other code,
     * such as 10, stores UNSET. `value` must be the EnumMap of a tag-29 wrapper.
     */
    public final void setSourceFromCode(SettingType settingType, int code) {
        SettingSource source = SettingSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    source = SettingSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        source = SettingSource.INITIALIZATION;
                    }
                } else {
                    source = SettingSource.API;
                }
            } else {
                source = SettingSource.API;
            }
        } else {
            source = SettingSource.TCF;
        }
        ((EnumMap) value).put(settingType, source);
    }

    /**
     * EnumMap accepts a null source, and `toString` writes a null source as UNSET.
     */
    public final void setSource(SettingType settingType, SettingSource source) {
        ((EnumMap) value).put(settingType, source);
    }

    /**
     * Writes the held u_2 into the parcel the service provides and sends it with `zad(1, parcel)`.
     * The task gets a null result only after `zad` returns, so an exception there leaves it
     * incomplete.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        u_2 payload = (u_2) value;
        f_2 client = (ServiceClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        zaa service = (ServiceStub) client.getService();
        Parcel parcel = service.zaa();
        zac.zac(parcel, payload);
        service.zad(1, parcel);
        taskCompletionSource.setResult(null);
    }

    @Override
    public final void clear() {
    }

    /**
     * `initActionBar` must run before `actionBar` is read. If it is still null, neither the
     * indicator nor the value passed to H is applied.
     */
    @Override
    public final void configure(UpIndicatorDrawable indicator, int i) {
        ActivityDelegate delegate = (ActivityDelegate) value;
        delegate.initActionBar();
        com.bumptech.glide.d_2 actionBar = delegate.actionBar;
        if (actionBar != null) {
            actionBar.I(indicator);
            actionBar.H(i);
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Drawable getHomeAsUpIndicator() {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        int resourceId;
        Drawable drawable;
        if (obtainStyledAttributes.hasValue(0) && (resourceId = obtainStyledAttributes.getResourceId(0, 0)) != 0) {
            drawable = ViewFinder.loadDrawable(context, resourceId);
        } else {
            drawable = obtainStyledAttributes.getDrawable(0);
        }
        obtainStyledAttributes.recycle();
        return drawable;
    }

    @Override
    public final boolean hasFlag() {
        ActivityDelegate delegate = (ActivityDelegate) value;
        delegate.initActionBar();
        com.bumptech.glide.d_2 actionBar = delegate.actionBar;
        return actionBar != null && (actionBar.p() & 4) != 0;
    }

    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerAccessibility accessibility = (PagerAccessibility) value;
        int previousItem = pager.getCurrentItem() - 1;
        ViewPager2 viewPager = accessibility.viewPager;
        if (viewPager.J) {
            viewPager.b(previousItem);
        }
        return true;
    }

    @Override
    public final int getPosition(Object obj) {
        return ((PositionedEntry) obj).position;
    }

    @Override
    public final boolean isMarked(Object obj) {
        return ((PositionedEntry) obj).marked;
    }

    @Override
    public final e_2 h(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) value, uri, 1);
    }

    @Override
    public final void setIndex(int i) {
        ActivityDelegate delegate = (ActivityDelegate) value;
        delegate.initActionBar();
        com.bumptech.glide.d_2 actionBar = delegate.actionBar;
        if (actionBar != null) {
            actionBar.H(i);
        }
    }

    @Override
    public final Object create() {
        switch (type) {
            case 17:
                {
                    ArgumentPair pair = (ArgumentPair) this.value;
                    return new PooledEntry((ComponentSource) pair.first, (Config) pair.second);
                }
            default:
                try {
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        switch (type) {
            case 21:
                return new ResourceIdLoader((Resources) value, registry.build(Uri.class, InputStream.class));
            default:
                return new BytesLoader(TaggedWrapper.this);
        }
    }

    @Override
    public final Object writeToParcel() {
        ((ByteBuffer) value).position(0);
        return (ByteBuffer) value;
    }

    @Override
    public final Context getContext() {
        return ((ActivityDelegate) value).getThemedContext();
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        ActionMenuClickListener listener = ((ActionMenuView) this.value).S;
        boolean handled = false;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarMenuHandler) listener).toolbar;
            if (!toolbar.b0.a()) {
                MenuItemClickListener clickListener = toolbar.d0;
                if (clickListener == null || !((ToolbarActionHost) ((TaggedWrapper) clickListener).value).windowCallback.onMenuItemSelected(0, menuItem)) {
                    return handled;
                }
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Assumes each row's `values` is a Float[]. Unboxing an element that was never set throws
     * NullPointerException, and an index out of range throws ArrayIndexOutOfBoundsException.
     */
    public final float getValue(int row, int column) {
        return ((Float[]) ((ValueRow[]) value)[row].values)[column];
    }

    public final ValueRow getRow(int row) {
        return ((ValueRow[]) value)[row];
    }

    @Override
    public final void onCloseMenu(MenuModel menuModel) {
        MenuCallback callback = ((ActionMenuView) value).N;
        if (callback != null) {
            callback.onCloseMenu(menuModel);
        }
    }

    public final void setValue(float f, int row, int column) {
        ((Float[]) ((ValueRow[]) value)[row].values)[column] = f;
    }

    @Override
    public String toString() {
        int i = type;
        int index = 0;
        switch (i) {
            case 24:
                return super.toString() + "{fragment=" + ((HostFragment) value) + "}";
            case 29:
                StringBuilder sb = new StringBuilder("1");
                SettingType[] settingTypes = SettingType.values();
                int length = settingTypes.length;
                while (index < length) {
                    SettingType settingType = settingTypes[index];
                    SettingSource source = (SettingSource) ((EnumMap) value).get(settingType);
                    if (source == null) {
                        source = SettingSource.UNSET;
                    }
                    sb.append(source.code);
                    index++;
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public final void writeBool(int i, boolean z) throws IOException {
        ((r_2) value).I(i, z);
    }

    public final void writeBytes(int fieldNumber, k_2 bytes) throws IOException {
        ((r_2) value).K(fieldNumber, bytes);
    }

    /**
     * Uses O with the raw bits, the same call `writeFixed64` makes.
     */
    public final void writeDouble(int fieldNumber, double d) throws IOException {
        r_2 output = (r_2) this.value;
        output.O(fieldNumber, Double.doubleToRawLongBits(d));
    }

    public final void writeEnum(int fieldNumber, int i) throws IOException {
        ((r_2) value).Q(fieldNumber, i);
    }

    /**
     * The signed fixed variants share M and O with the unsigned ones.
     */
    public final void writeSFixed32(int fieldNumber, int i) throws IOException {
        ((r_2) value).M(fieldNumber, i);
    }

    public final void writeSFixed64(int fieldNumber, long j) throws IOException {
        ((r_2) value).O(fieldNumber, j);
    }

    @Override
    public final void zza(zzfvp event) {
        OverlayEventReporter reporter = (OverlayEventReporter) value;
        reporter.getClass();
        if (!TextUtils.isEmpty(event.zzb())) {
            zzbfu flag = zzbgc.zzkR;
            if (!((Boolean) AdClientSettings.instance.flagStore.zza(flag)).booleanValue()) {
                reporter.token = event.zzb();
            }
        }
        switch (event.zza()) {
            case 8152:
                HashMap hashMap = new HashMap();
                reporter.sendEvent("onLMDOverlayOpened", hashMap);
                return;
            case 8153:
                HashMap hashMap2 = new HashMap();
                reporter.sendEvent("onLMDOverlayClicked", hashMap2);
                return;
            case 8155:
                HashMap hashMap3 = new HashMap();
                reporter.sendEvent("onLMDOverlayClose", hashMap3);
                return;
            case 8157:
                reporter.token = null;
                reporter.extras = null;
                reporter.active = false;
                return;
            default:
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap hashMap4 = new HashMap();
                hashMap4.put("error", String.valueOf(event.zza()));
                reporter.sendEvent("onLMDOverlayFailedToOpen", hashMap4);
                return;
        }
    }
}
