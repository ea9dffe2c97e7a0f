/*
 * Maps points between value space and pixel space by chaining three matrices: a value matrix set
 * by updateMatrix, the held ImageState's matrix, and an offset matrix set by resetMatrix.
 * mapPointsForward applies them in that order and mapPointsInverse undoes them in reverse, using
 * one matrix as a scratch inverse and a two-float array as a scratch point, so the ImageState
 * constructor must run before any mapping. buildModel separately assembles a SessionReport from
 * the same slots once its required values are present.
 */
package app.data;

// Kept out of the build (pom.xml, GUIDE 2). Members that R8 had merged into SuperReaderRepository
// and that no job calls, moved here unchanged from SuperReaderRepository.java, which keeps the
// SuperReader DAO: the ImageState constructor and the map/update matrix methods (a chart's
// value-to-pixel transformer) and buildModel (a crash report's session builder).
// The class is named after this file, so that the Kotlin compiler, which reads the Java sources,
// finds one SuperReaderRepository only.

import android.graphics.Matrix;

import reports.SessionReport;
import reports.SessionData;
import reports.DeviceData;
import reports.LogData;

import viewport.ImageState;
import viewport.MatrixPoint;

import checks.ArgumentCheck;

public final class SuperReaderRepositoryLibraryParts {
    // Matrizes usadas para transformar pontos entre valores e pixels.
    public SuperReaderRepository(ImageState iv) {
        database = new Matrix();
        readerDao = new Matrix();
        lastReadUpdater = new float[1];
        lastReadCountUpdater = new float[1];
        userNameUpdater = new float[1];
        storyIdUpdater = new float[1];
        prayerIdUpdater = new Matrix();
        bukIdUpdater = new float[2];
        passwordUpdater = new Matrix();
        imagePathUpdater = new Matrix();
        readerUpdater = iv;
    }

    /**
     * Collects the name of each null required value, so one exception lists them all; with only
     * the first two null the message reads "Missing required properties: sdkVersion gmpAppId". The
     * remaining five values may be null.
     */
    public final SessionReport buildModel() {
        String str = "";
        if (((String) this.database) == null) {
            str = " sdkVersion";
        }
        if (((String) this.readerDao) == null) {
            str = str.concat(" gmpAppId");
        }
        if (((Integer) this.readerUpdater) == null) {
            str = ArgumentCheck.appendProperty(str, " platform");
        }
        if (((String) this.lastReadUpdater) == null) {
            str = ArgumentCheck.appendProperty(str, " installationUuid");
        }
        if (((String) this.storyIdUpdater) == null) {
            str = ArgumentCheck.appendProperty(str, " buildVersion");
        }
        if (((String) this.prayerIdUpdater) == null) {
            str = ArgumentCheck.appendProperty(str, " displayVersion");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new SessionReport((String) this.database, (String) this.readerDao, (Integer) this.readerUpdater, (String) this.lastReadUpdater, (String) this.lastReadCountUpdater, (String) this.userNameUpdater, (String) this.storyIdUpdater, (String) this.prayerIdUpdater, (SessionData) this.bukIdUpdater, (DeviceData) this.passwordUpdater, (LogData) this.imagePathUpdater);
    }

    /**
     * Pixel to value: the point goes through the shared scratch array, so the result lands in the
     * caller's MatrixPoint.
     */
    public final void mapPointToMatrix(float f, float f2, MatrixPoint matrixPoint) {
        ((float[]) this.bukIdUpdater)[0] = f;
        ((float[]) this.bukIdUpdater)[1] = f2;
        mapPointsInverse((float[]) this.bukIdUpdater);
        matrixPoint.x = ((float[]) this.bukIdUpdater)[0];
        matrixPoint.y = ((float[]) this.bukIdUpdater)[1];
    }

    /**
     * Applies the inverse of the offset matrix, then of the image matrix, then of the value
     * matrix, the reverse of mapPointsForward. Android's invert leaves its target untouched when a
     * matrix is singular, so the reset makes a singular offset matrix map through identity, while
     * later steps would reuse the previous inverse.
     */
    public final void mapPointsInverse(float[] fArr) {
        ((Matrix) this.prayerIdUpdater).reset();
        ((Matrix) this.readerDao).invert((Matrix) this.prayerIdUpdater);
        ((Matrix) this.prayerIdUpdater).mapPoints(fArr);
        ((ImageState) this.readerUpdater).matrix.invert((Matrix) this.prayerIdUpdater);
        ((Matrix) this.prayerIdUpdater).mapPoints(fArr);
        ((Matrix) this.database).invert((Matrix) this.prayerIdUpdater);
        ((Matrix) this.prayerIdUpdater).mapPoints(fArr);
    }

    public final void mapPointsForward(float[] fArr) {
        ((Matrix) this.database).mapPoints(fArr);
        ((ImageState) this.readerUpdater).matrix.mapPoints(fArr);
        ((Matrix) this.readerDao).mapPoints(fArr);
    }

    /**
     * The offsetY terms cancel, so the translation is bounds.left across and bounds.bottom down.
     */
    public final void resetMatrix() {
        ((Matrix) this.readerDao).reset();
        ((Matrix) this.readerDao).postTranslate(((ImageState) this.readerUpdater).bounds.left, ((ImageState) this.readerUpdater).offsetY - (((ImageState) this.readerUpdater).offsetY - ((ImageState) this.readerUpdater).bounds.bottom));
    }

    /**
     * Arguments are the minimum x, the x range, the y range and the minimum y. With bounds 400 px
     * wide and an x range of 100, each unit is 4 px and the minimum x lands at 0; a zero range
     * gives an infinite scale, which becomes 0. The negative y scale flips values so larger ones
     * draw higher.
     */
    public final void updateMatrix(float f, float f2, float f3, float f4) {
        float width = ((ImageState) this.readerUpdater).bounds.width() / f2;
        float height = ((ImageState) this.readerUpdater).bounds.height() / f3;
        if (Float.isInfinite(width)) {
            width = 0.0f;
        }
        if (Float.isInfinite(height)) {
            height = 0.0f;
        }
        ((Matrix) this.database).reset();
        ((Matrix) this.database).postTranslate(-f, -f4);
        ((Matrix) this.database).postScale(width, -height);
    }
}
