package app.rating;

import rating.PromptStore;

/**
 * The store the rating dialogs and their buttons work with.
 */
public interface RatePromptHandler extends PromptStore {
}
