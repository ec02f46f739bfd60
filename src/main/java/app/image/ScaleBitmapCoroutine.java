/*
 * Coroutine body that scales a bitmap to fit within a maximum width and height while keeping its
 * aspect ratio. create copies the captured size limits and bitmap into a fresh instance bound to a
 * new continuation, and invoke builds that instance and runs invokeSuspend once. The body has no
 * suspension point, so it returns the scaled bitmap directly.
 */
package app.image;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ScaleBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int maxWidth;
    public final Bitmap bitmap;
    public final int maxHeight;

    public ScaleBitmapCoroutine(int maxW, Bitmap bmp, int maxH, Continuation continuation) {
        super(2, continuation);
        this.maxWidth = maxW;
        this.bitmap = bmp;
        this.maxHeight = maxH;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScaleBitmapCoroutine(this.maxWidth, this.bitmap, this.maxHeight, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScaleBitmapCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        double scaleW = (double) this.maxWidth / (double) this.bitmap.getWidth();
        double scaleH = (double) this.maxHeight / (double) this.bitmap.getHeight();
        // The smaller factor makes both sides fit. A 400x200 bitmap with limits 100x100 gives 0.25
        // and 0.5, so 0.25 is used and the result is 100x50. Bitmaps smaller than the limits are
        // scaled up.
        double scale = Math.min(scaleW, scaleH);
        // The casts truncate fractional pixel sizes, and false turns off filtering during the
        // scale.
        return Bitmap.createScaledBitmap(this.bitmap, (int) (this.bitmap.getWidth() * scale), (int) (this.bitmap.getHeight() * scale), false);
    }
}
