package app.image;

/**
 * Outcome of loading media: a SuccessResult with the data or an ErrorResult with the exception.
 */
public abstract class Result {
}
