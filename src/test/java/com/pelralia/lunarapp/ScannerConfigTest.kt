/*
 * Checks that the protobuf-style builders for the scanner config accept a full nested setup: a
 * format, one region with its size and ratios, and a primary threshold. assertSame on the class
 * means build() gives exactly ScannerConfig, not a subclass.
 */
package com.pelralia.lunarapp

import com.google.protobuf.ByteString
import org.junit.Assert.assertSame
import org.junit.Test
import vision.barcode.config.BarcodeOptions
import vision.barcode.config.RegionConfig
import vision.barcode.config.RegionList
import vision.barcode.config.ScannerConfig
import vision.barcode.config.ThresholdOptions

class ScannerConfigTest {

    @Test
    fun buildersBuildAScannerConfig() {
        val config = ScannerConfig.newBuilder()
            .setOptions(BarcodeOptions.newBuilder().setFormat(ByteString.copyFromUtf8("QR_CODE"))
                .setRegions(RegionList.newBuilder().addRegion(RegionConfig.newBuilder().setWidth(640).setHeight(480).addXRatio(0.5f).addYRatio(0.25f))))
            .setThresholds(ThresholdOptions.newBuilder().setPrimaryBytes(ByteString.copyFromUtf8("a")))
            .build()
        assertSame(ScannerConfig::class.java, config.javaClass)
    }
}
