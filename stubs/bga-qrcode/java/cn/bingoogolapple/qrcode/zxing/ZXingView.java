// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which the package registry does not serve.
// Only the members the app calls or implements are present.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The zxing-decoding scanner view; see QRCodeView. */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
