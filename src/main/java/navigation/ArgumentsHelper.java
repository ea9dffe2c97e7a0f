package navigation;

import android.os.Bundle;

/**
 * The arguments of MainSubTitlesFragment, as TitleClickListener puts them: "my_SubTitle" is the
 * book's main title and "TitleLink" its audio link.
 */
public final class ArgumentsHelper {

    public final String mainTitle;
    public final String subTitle;

    public ArgumentsHelper(String mainTitle, String subTitle) {
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }

    public static ArgumentsHelper fromBundle(Bundle bundle) {
        return new ArgumentsHelper(bundle.getString("my_SubTitle"), bundle.getString("TitleLink"));
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
