package editorial;

/**
 * The editorial pages of the content: where the page files of the editorial recipe lie
 * (setBasePath, set when the content is applied) and the file of a page for the app's locale.
 */
public interface EditorialPageRepository extends EditorialPageResolver {
}
