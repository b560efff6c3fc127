/*
 * Parses the service's reply to the backpack request into a Package that is put on the answer
 * intent. reply walks every start tag. An error tag puts its numeric code on the answer and stops,
 * so such an answer has "code" and no "package". The tag at depth 2 supplies the capacity, and
 * each item tag becomes one PackageGoods in document order. Numeric attributes go through number,
 * so a missing or malformed one reads as 0 instead of failing the parse.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;

import org.xmlpull.v1.XmlPullParser;

import net.calnovan.ALIQType;
import net.calnovan.ServiceRequest;
import net.dalrira.Package;
import net.dalrira.PackageGoods;

/**
 * The service's request of the backpack's goods (Events.ACTION_REQUEST_GET_PACKAGE_LIST): the
 * reply's query holds the capacity (maxcell, usercell) and one item per goods (cellid, propsid,
 * fileid, name, num, type gift/equip, effective, forever, over, upgrade, moneytype); the answer
 * carries them as a Package in the extra "package".
 */
public class PackageListRequest extends ServiceRequest {

    public PackageListRequest(String namespace, String notify) {
        super(namespace, ALIQType.get, notify);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void reply(Intent answer, XmlPullParser pull) throws Exception {
        Package pack = new Package();
        // Only start tags matter; text, end tags and other events are skipped until the document
        // ends.
        while (pull.next() != XmlPullParser.END_DOCUMENT) {
            if (pull.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            // If the error's code attribute is missing or not a number, the exception propagates
            // out of reply.
            if ("error".equals(pull.getName())) {
                answer.putExtra("code", Integer.parseInt(pull.getAttributeValue(null, "code").trim()));
                return;
            } else if (pull.getDepth() == 2) {
                pack.setMaxCell(number(pull.getAttributeValue(null, "maxcell")));
                pack.setUserCell(number(pull.getAttributeValue(null, "usercell")));
            } else if ("item".equals(pull.getName())) {
                // The cell id both constructs the goods and is set again as its cell id.
                // MyPackageProxy later sends it back to act on this goods.
                PackageGoods goods = new PackageGoods(pull.getAttributeValue(null, "cellid"));
                goods.setCellId(pull.getAttributeValue(null, "cellid"));
                goods.setProps_id(pull.getAttributeValue(null, "propsid"));
                goods.setFileId(pull.getAttributeValue(null, "fileid"));
                goods.setPropsname(pull.getAttributeValue(null, "name"));
                // The same name attribute fills both name fields.
                goods.setPropsname_label(pull.getAttributeValue(null, "name"));
                goods.setPropsNum(number(pull.getAttributeValue(null, "num")));
                // Any type other than "equip", including no type at all, makes the goods a gift.
                goods.setItemType("equip".equals(pull.getAttributeValue(null, "type")) ? PackageGoods.TYPE.Equip
                        : PackageGoods.TYPE.Gift);
                // A flag is true only for the exact text "1"; "true" or a missing attribute gives
                // false.
                goods.setEffective("1".equals(pull.getAttributeValue(null, "effective")));
                goods.setForever("1".equals(pull.getAttributeValue(null, "forever")));
                goods.setIs_over("1".equals(pull.getAttributeValue(null, "over")));
                // Upgrade price and money type stay as text; MyPackageActivity parses the price
                // when the upgrade dialog opens.
                goods.setUpgradeMoney(pull.getAttributeValue(null, "upgrade"));
                goods.setMoneyType(pull.getAttributeValue(null, "moneytype"));
                pack.getmList().add(goods);
            }
        }
        answer.putExtra("package", pack);
    }

    /**
     * Parses a trimmed integer and returns 0 for null, blank or non-numeric text. For example, "
     * 30 " gives 30 and "3a" gives 0.
     */
    static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
