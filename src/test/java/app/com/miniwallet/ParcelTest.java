/*
 * Checks that ImpressionData and ListBalance come back field for field after being written to a
 * Parcel and read back through their CREATOR. Robolectric supplies a working Parcel on the JVM.
 * The written helper writes a value and rewinds the parcel, and each test then compares every
 * field read back with the value it set.
 */
package app.com.miniwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.com.miniwallet.model.BalanceData;
import app.com.miniwallet.model.ImpressionData;
import app.com.miniwallet.model.ListBalance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the Parcelable models write is read back equal. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without this rewind, createFromParcel would start reading where writing stopped, after
        // the written data, not at its start.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void impressionDataAndListBalanceComeBackEqual() {
        ImpressionData impressionData = new ImpressionData();
        impressionData.setImpression("4");
        impressionData.setClicks("2");
        impressionData.setRemImp(6);
        impressionData.setRemClick(3);
        ImpressionData readImpression = ImpressionData.CREATOR.createFromParcel(written(impressionData));
        assertEquals("4", readImpression.getImpression());
        assertEquals("2", readImpression.getClicks());
        assertEquals(6, readImpression.getRemImp());
        assertEquals(3, readImpression.getRemClick());

        ListBalance listBalance = new ListBalance();
        listBalance.setStatus(1);
        listBalance.setBalanceData(new BalanceData());
        listBalance.setMessage("Balance");
        listBalance.setResult("success");
        ListBalance readBalance = ListBalance.CREATOR.createFromParcel(written(listBalance));
        assertEquals(1, readBalance.getStatus());
        // BalanceData is left with no fields set, so only its type is checked; a null read back
        // also fails this check, because instanceof is false for null.
        assertTrue(readBalance.getBalanceData() instanceof BalanceData);
        assertEquals("Balance", readBalance.getMessage());
        assertEquals("success", readBalance.getResult());
    }
}
