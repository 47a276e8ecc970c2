package com.google.mlkit.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the ML Kit scanner stand-in: ML Kit's Barcode data read from a ZXing result and the
 * content ZXing parses out of it. Driver licences (AAMVA text, which ZXing leaves as text) are
 * parsed here.
 */
final class ZxingBarcodeSource implements BarcodeSource {

    /** AAMVA header: "ANSI ", issuer and version digits, then the first subfile's type and place. */
    private static final Pattern AAMVA_HEADER = Pattern.compile("^@[\\s\\S]*?ANSI \\d+(DL|ID)\\d{8}");

    private final Result result;
    private final ParsedResult parsed;
    private final Barcode.DriverLicense driverLicense;

    ZxingBarcodeSource(Result result) {
        this.result = result;
        this.parsed = ResultParser.parseResult(result);
        this.driverLicense = driverLicense(result.getText());
    }

    @Override
    public int getFormat() {
        switch (result.getBarcodeFormat()) {
            case AZTEC: return Barcode.FORMAT_AZTEC;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case ITF: return Barcode.FORMAT_ITF;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    @Override
    public int getValueType() {
        if (driverLicense != null) {
            return Barcode.TYPE_DRIVER_LICENSE;
        }
        switch (parsed.getType()) {
            case ADDRESSBOOK: return Barcode.TYPE_CONTACT_INFO;
            case EMAIL_ADDRESS: return Barcode.TYPE_EMAIL;
            case PRODUCT: return Barcode.TYPE_PRODUCT;
            case ISBN: return Barcode.TYPE_ISBN;
            case URI: return Barcode.TYPE_URL;
            case GEO: return Barcode.TYPE_GEO;
            case TEL: return Barcode.TYPE_PHONE;
            case SMS: return Barcode.TYPE_SMS;
            case CALENDAR: return Barcode.TYPE_CALENDAR_EVENT;
            case WIFI: return Barcode.TYPE_WIFI;
            default: return Barcode.TYPE_TEXT;
        }
    }

    /** ZXing reports finder points, not the code's outline. */
    @Override
    public Rect getBoundingBox() {
        return null;
    }

    @Override
    public Point[] getCornerPoints() {
        // Null as well, where ML Kit gives the code's four corners.
        return null;
    }

    @Override
    public String getDisplayValue() {
        return parsed.getDisplayResult();
    }

    @Override
    public String getRawValue() {
        return result.getText();
    }

    @Override
    public byte[] getRawBytes() {
        return result.getRawBytes();
    }

    @Override
    public Barcode.ContactInfo getContactInfo() {
        if (!(parsed instanceof AddressBookParsedResult)) {
            return null;
        }
        AddressBookParsedResult contact = (AddressBookParsedResult) parsed;
        String[] names = contact.getNames();
        // Only a single formatted name is filled; first, last and other name parts stay null,
        // where ML Kit splits them out.
        Barcode.PersonName name = new Barcode.PersonName(names == null ? null : names[0], contact.getPronunciation(), null, null, null, null, null);
        List<Barcode.Phone> phones = new ArrayList<>();
        String[] numbers = orEmpty(contact.getPhoneNumbers());
        for (int i = 0; i < numbers.length; i++) {
            phones.add(new Barcode.Phone(numbers[i], type(contact.getPhoneTypes(), i)));
        }
        List<Barcode.Email> emails = new ArrayList<>();
        String[] addresses = orEmpty(contact.getEmails());
        for (int i = 0; i < addresses.length; i++) {
            emails.add(new Barcode.Email(type(contact.getEmailTypes(), i), addresses[i], null, null));
        }
        List<Barcode.Address> postal = new ArrayList<>();
        String[] lines = orEmpty(contact.getAddresses());
        for (int i = 0; i < lines.length; i++) {
            postal.add(new Barcode.Address(type(contact.getAddressTypes(), i), lines[i].split("\n")));
        }
        return new Barcode.ContactInfo(name, contact.getOrg(), contact.getTitle(), phones, emails, Arrays.asList(orEmpty(contact.getURLs())), postal);
    }

    @Override
    public Barcode.Email getEmail() {
        if (!(parsed instanceof EmailAddressParsedResult)) {
            return null;
        }
        EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
        String[] tos = orEmpty(email.getTos());
        return new Barcode.Email(Barcode.Email.TYPE_UNKNOWN, tos.length == 0 ? null : tos[0], email.getSubject(), email.getBody());
    }

    @Override
    public Barcode.Phone getPhone() {
        return parsed instanceof TelParsedResult ? new Barcode.Phone(((TelParsedResult) parsed).getNumber(), Barcode.Phone.TYPE_UNKNOWN) : null;
    }

    @Override
    public Barcode.Sms getSms() {
        if (!(parsed instanceof SMSParsedResult)) {
            return null;
        }
        SMSParsedResult sms = (SMSParsedResult) parsed;
        return new Barcode.Sms(sms.getBody(), sms.getNumbers()[0]);
    }

    @Override
    public Barcode.UrlBookmark getUrl() {
        if (!(parsed instanceof URIParsedResult)) {
            return null;
        }
        URIParsedResult uri = (URIParsedResult) parsed;
        return new Barcode.UrlBookmark(uri.getTitle(), uri.getURI());
    }

    @Override
    public Barcode.WiFi getWifi() {
        if (!(parsed instanceof WifiParsedResult)) {
            return null;
        }
        WifiParsedResult wifi = (WifiParsedResult) parsed;
        String encryption = wifi.getNetworkEncryption();
        int type = encryption.startsWith("WPA") ? Barcode.WiFi.TYPE_WPA : "WEP".equals(encryption) ? Barcode.WiFi.TYPE_WEP : Barcode.WiFi.TYPE_OPEN;
        return new Barcode.WiFi(wifi.getSsid(), wifi.getPassword(), type);
    }

    @Override
    public Barcode.GeoPoint getGeoPoint() {
        if (!(parsed instanceof GeoParsedResult)) {
            return null;
        }
        GeoParsedResult geo = (GeoParsedResult) parsed;
        return new Barcode.GeoPoint(geo.getLatitude(), geo.getLongitude());
    }

    @Override
    public Barcode.CalendarEvent getCalendarEvent() {
        if (!(parsed instanceof CalendarParsedResult)) {
            return null;
        }
        CalendarParsedResult event = (CalendarParsedResult) parsed;
        // ZXing keeps no STATUS.
        return new Barcode.CalendarEvent(event.getSummary(), event.getDescription(), event.getLocation(), event.getOrganizer(), null,
                dateTime(event.getStartTimestamp()), dateTime(event.getEndTimestamp()));
    }

    @Override
    public Barcode.DriverLicense getDriverLicense() {
        return driverLicense;
    }

    /** A time in the device's zone; ZXing gives -1 for a missing end. */
    private static Barcode.CalendarDateTime dateTime(long timestamp) {
        if (timestamp < 0) {
            return null;
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timestamp);
        // The raw value is always null and isUtc always false here, while ML Kit reports the
        // event's own text and UTC flag.
        return new Barcode.CalendarDateTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.SECOND), false, null);
    }

    /** ML Kit's phone, e-mail and address type from a vCard / MECARD type such as "WORK" or "CELL". */
    private static int type(String[] types, int index) {
        String type = types == null || types[index] == null ? "" : types[index].toUpperCase();
        if (type.contains("FAX")) return Barcode.Phone.TYPE_FAX;
        if (type.contains("CELL")) return Barcode.Phone.TYPE_MOBILE;
        if (type.contains("WORK")) return Barcode.Phone.TYPE_WORK;
        if (type.contains("HOME")) return Barcode.Phone.TYPE_HOME;
        return Barcode.Phone.TYPE_UNKNOWN;
    }

    private static String[] orEmpty(String[] values) {
        return values == null ? new String[0] : values;
    }

    /** An AAMVA driver licence or ID card: elements are lines of a three-letter code and a value. */
    private static Barcode.DriverLicense driverLicense(String text) {
        Matcher header = AAMVA_HEADER.matcher(text);
        if (!header.find()) {
            return null;
        }
        String documentType = header.group(1);
        int start = text.indexOf(documentType + "D", header.end());
        if (start < 0) {
            return null;
        }
        Map<String, String> elements = new HashMap<>();
        for (String line : text.substring(start + 2).split("[\\r\\n]+")) {
            if (line.length() > 3) {
                elements.put(line.substring(0, 3), line.substring(3).trim());
            }
        }
        // DAC is the first name from AAMVA version 4; DCT the given names before it.
        String firstName = elements.containsKey("DAC") ? elements.get("DAC") : elements.get("DCT");
        return new Barcode.DriverLicense(documentType, firstName, elements.get("DAD"), elements.get("DCS"), elements.get("DBC"),
                elements.get("DAG"), elements.get("DAI"), elements.get("DAJ"), elements.get("DAK"), elements.get("DAQ"),
                elements.get("DBD"), elements.get("DBA"), elements.get("DBB"), elements.get("DCG"));
    }
}
