/*
 * Builds an OfferData from a source object and JSON, letting JSONException propagate.
 */
package offer.data;

import com.google.android.gms.common.internal.a0_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface OfferParser {
  OfferData parse(a0_2 source, JSONObject json) throws JSONException;
}
