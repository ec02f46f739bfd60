package rating;

/**
 * What the purchase manager keeps of the rating prompt: the store its dialogs share.
 */
public interface PromptStore {
}
