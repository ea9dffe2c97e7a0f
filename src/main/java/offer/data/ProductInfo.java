/*
 * Immutable record of one product's display data: a key, text fields, a price string, a period,
 * image and link strings, and an integer rank, all assigned once in the constructor.
 */
package offer.data;

import periods.PeriodProvider;
import periods.PeriodSource;

public final class ProductInfo {
  public final String productKey;
  public final String title;
  public final String summary;
  public final String price;
  public final PeriodSource period;
  public final String icon;
  public final String thumbnail;
  public final String url;
  public final int rank;

  public ProductInfo(
            String productKey,
            String title,
            String summary,
            String price,
             PeriodProvider period,
            String icon,
            String thumbnail,
            String url,
            int rank) {
    this.productKey = productKey;
    this.title = title;
    this.summary = summary;
    this.price = price;
    // The parameter is typed PeriodProvider but the field is PeriodSource, so this assignment
    // compiles only because PeriodProvider is assignable to PeriodSource.
    this.period = period;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.url = url;
    this.rank = rank;
  }
}
