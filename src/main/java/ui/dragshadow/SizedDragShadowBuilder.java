/*
 * Drag shadow with a fixed size, drawn by a block supplied by the caller. onProvideShadowMetrics
 * unpacks the packed size into pixel dimensions and puts the touch point at the centre.
 * onDrawShadow points a fresh draw scope's parameters at the Android canvas and runs the block
 * between save and restore. It then puts the earlier parameters back.
 */
package ui.dragshadow;

import graphics.CanvasDrawScope;
import graphics.CanvasDrawScopes;
import graphics.DrawStyle;

import app.density.Density;
import app.density.DensityScope;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

import drawscope.DrawParams;
import drawscope.DrawScopeImpl;

import kotlin.jvm.functions.Function1;

public final class SizedDragShadowBuilder extends View.DragShadowBuilder {

    public final DensityScope density;

    /**
     * Two floats packed as raw bits: the width is in the high 32 bits and the height in the low 32
     * bits.
     */
    public final long size;
    public final Function1 drawBlock;

    public SizedDragShadowBuilder(DensityScope density, long size, Function1 function1) {
        this.density = density;
        this.size = size;
        this.drawBlock = function1;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        DrawScopeImpl drawScopeImpl = new DrawScopeImpl();
        CanvasDrawScope canvasScope = CanvasDrawScopes.fromCanvas(canvas);
        DrawParams drawParams = drawScopeImpl.drawParams;
        // The previous values are kept so they can be restored once the block has drawn.
        Density previousDensity = drawParams.density;
        LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
        DrawStyle previousDrawStyle = drawParams.canvas;
        long previousSize = drawParams.size;
        drawParams.density = this.density;
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = canvasScope;
        drawParams.size = this.size;
        // Save and restore keep any transforms or clips the block applies from leaking onto the
        // system's canvas.
        canvasScope.save();
        this.drawBlock.invoke(drawScopeImpl);
        canvasScope.restore();
        drawParams.density = previousDensity;
        drawParams.layoutDirection = previousLayoutDirection;
        drawParams.canvas = previousDrawStyle;
        drawParams.size = previousSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        // Each dimension is unpacked, divided by getDensity() and then passed to roundToPx. The
        // height comes from the low 32 bits, read through the mask.
        float width = Float.intBitsToFloat((int) (this.size >> 32));
        DensityScope densityScope = this.density;
        point.set(densityScope.roundToPx(width / densityScope.getDensity()), densityScope.roundToPx(Float.intBitsToFloat((int) (this.size & 4294967295L)) / densityScope.getDensity()));
        // The touch point is half of each dimension, using integer division; for example, 101 by
        // 60 gives (50, 30).
        point2.set(point.x / 2, point.y / 2);
    }
}
