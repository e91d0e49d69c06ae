/*
 * Ranks four fixed entries with SearchRanking and compares the titles in the order returned. Each
 * entry is built from its title alone, searchable text and view data alike, so titles() can read
 * every result back as a TitleSubtitle; any other kind of view data would fail its cast.
 */
package search;

import static org.junit.Assert.assertEquals;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorroren.search.SearchRanking;

import org.junit.Test;

import text.SearchableTextKt;

/** How the search ranks its entries against a query. */
public class SearchRankingTest {

    private static SearchEntry entry(String title) {
        return new SearchEntry(SearchableTextKt.searchableText(title),
                new SearchEntry.ViewData.TitleSubtitle(title, null, null, "eventapp://x?t=" + title));
    }

    private static List<String> titles(List<SearchEntry.ViewData> results) {
        List<String> titles = new ArrayList<>();
        for (SearchEntry.ViewData result : results) {
            titles.add(((SearchEntry.ViewData.TitleSubtitle) result).title);
        }
        return titles;
    }

    private final List<SearchEntry> entries = Arrays.asList(
            entry("Main Stage"), entry("Acoustic Tent"), entry("Garden Stage"), entry("Food Court"));

    @Test
    public void aQueryWithNoWordsListsEveryEntryByTitle() {
        // A query of only a space and a comma holds no word, so nothing is filtered and all four
        // come back in alphabetical order.
        assertEquals(Arrays.asList("Acoustic Tent", "Food Court", "Garden Stage", "Main Stage"),
                titles(SearchRanking.rank(entries, " ,")));
    }

    @Test
    public void theBestMatchComesFirstAndTiesGoByTitle() {
        // "stage" matches both stages equally well: they come by title, the others not at all.
        assertEquals(Arrays.asList("Garden Stage", "Main Stage"), titles(SearchRanking.rank(entries, "stage")));
        // A partial last word still matches, and Garden Stage, which fits stag but not main, is
        // left out.
        assertEquals(Arrays.asList("Main Stage"), titles(SearchRanking.rank(entries, "main stag")));
    }

    @Test
    public void misspeltWordsStillMatchAndUnrelatedOnesDoNot() {
        assertEquals(Arrays.asList("Food Court"), titles(SearchRanking.rank(entries, "fod cort")));
        // A word close to no title returns an empty list.
        assertEquals(Arrays.asList(), titles(SearchRanking.rank(entries, "xylophone")));
    }
}
