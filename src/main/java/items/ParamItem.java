package items;

/**
 * A file to upload under a form key.
 */
public class ParamItem {
}
