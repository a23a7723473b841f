package com.fenridor.croplifespan.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void digestsAreZeroPaddedLowerCaseHexAndChainAsTheServerExpects() throws Exception {
        assertEquals("0000000018e6137ac2caab16074784a6", AppUtils.md5("jk8ssl"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", AppUtils.sha256("abc"));
        assertEquals("0b8f41e6e95ffaf56410a2dd364de862726acb0652ef3e2b18fdddc58ffad498",
                AppUtils.sha256(AppUtils.md5(AppUtils.md5("Harvest@25"))));
    }
}
