/*
 * Turns an XML response into a list of PointsGood entries and passes it to the listener through
 * onGetHotGoodsList. parseXmlPackage resets the per-call state and runs the pull parse with this
 * object as the callback. Each item start tag creates a new good, the gift_id, gift_picurl,
 * gift_points, gift_sales and redirect tags fill it, and the item end tag appends it. When the
 * document ends, deliverResult runs the base delivery and then the listener callback. Numeric
 * fields are parsed with 0 as the fallback given to parseIntOr.
 */
package net.dorroria.goods;

import com.elvavan.cnmeach.common.util.NumberParser;

import java.util.ArrayList;

import net.dorroria.XmlPullReader;
import net.jalvovia.get.parser.base.BaseXmlParser;
import net.jalvovia.get.parser.base.ResultListener;
import net.dalrira.PointsGood;

public class HotGoodsListParser extends BaseXmlParser implements XmlPullReader.ResultCallback{
	
	private final String parserName = "ALCheckHotGoodsListResultParser";
	
    /**
     * Not reassigned anywhere below, so every delivery reports 200.
     */
    private int resultCode = 200;


    private ArrayList<PointsGood> goods;
    private PointsGood currentGood;

	@Override
    public void parseXmlPackage(String response, ResultListener resultListener) throws Exception {
        this.setListener(resultListener);
        this.resultCode = 200;
        currentGood = null;
        goods = null;
        goods = new ArrayList<PointsGood>();
        this.parseStream(response, this);
    }

	@Override
    public void onTagStart(String tag) {
		if ("item".equals(tag)) {
            currentGood = new PointsGood();
        }else if ("gift_id".equals(tag)) {
        	currentGood.setGift_id(NumberParser.parseIntOr(readText(), 0));
        }else if ("gift_picurl".equals(tag)) {
        	currentGood.setGift_picurl(readText());
        }else if ("gift_points".equals(tag)) {
        	currentGood.setGift_points(NumberParser.parseIntOr(readText(), 0));
        }else if ("gift_sales".equals(tag)) {
        	currentGood.setGift_sales(NumberParser.parseIntOr(readText(), 0));
        }else if ("redirect".equals(tag)) {
        	currentGood.setGift_redirect(readText());
        }
	}

	@Override
    public void onTagEnd(String tag) {
		if ("item".equals(tag)) {
        	goods.add(currentGood);
        }
	}

	@Override
    public void onDocumentStart() {
		
	}

	@Override
    public void onDocumentEnd() {
		this.deliverResult();
	}

	@Override
    protected void deliverResult() {
        super.deliverResult();
       if (this.listener != null){
            this.listener.onGetHotGoodsList(this.goods, this.resultCode);
        }
	}
}
