/*
 * Provides helpers for laying out e-invoice PDFs. They convert millimetres and SVG pixels to PDF
 * points, pick a font by family name, format prices, look up regional tax codes, wrap text by
 * width and build a blank PDF. Region lookup removes the first character of a tax bureau code and
 * tries it against AreaUtil.getJJZAreaMap(), then falls back to parsing the taxpayer number. For
 * transport detail tables, getElementMaxLengthJson reads per-field width limits from XML.
 * getSpecialDataMap then wraps every field of every row with subStringByChineseLength and pads the
 * columns, so that each row spans the same number of lines.
 */
package kd.imc.bdm.file.fpy.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.model.pdf.fedi.CargoTransportItem;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.model.pdf.fedi.PassengerTransportItem;
import kd.imc.bdm.file.fpy.service.ofd.util.XmlHelperUtils;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

public class EInvoicePdfUtils {
	private static Log log = LogFactory.getLog(EInvoicePdfUtils.class);

	 /**
	  * The character class covers the CJK unified ideograph range plus a set of full-width
	  * punctuation marks, so each of these marks counts as a full-width character.
	  */
	 private static final String chineseReg="[\u4e00-\u9fa5|\\！|\\，|\\、|\\。|\\（|\\）|\\《|\\》|\\“|\\”|\\？|\\：|\\；|\\【|\\】]";
    /**
     * Compiles the pattern on every call and returns true as soon as any single character of str
     * matches; str must not be null.
     */
    public static boolean isContainChinese(String str) {
        
        Pattern p = Pattern.compile(chineseReg);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }
    
    /**
     * The match ignores case, and "courier" is checked before "kai". fonts must hold at least
     * three entries: index 1 is for courier, 2 for kai and 0 for everything else.
     */
    public static BaseFont getFont(String fontFamilyStr, BaseFont[] fonts) {
    	String fontFamilyStrLow=fontFamilyStr.toLowerCase();
		if(fontFamilyStrLow.contains("courier")){//courier
			return fonts[1];
		}else if(fontFamilyStrLow.contains("kai")){//楷体
			return fonts[2];
		}else {//其它
			return fonts[0];
		}
	}
    
    
    
    /**
     * Accepts values such as "10mm" or " 10 " and converts them with getPxByMm; anything else left
     * after removing "mm" makes parseFloat throw.
     */
    public static float getFloatPxByStr(String str) {
    	float mm=Float.parseFloat(str.replace("mm", "").trim());
    	return   getPxByMm( mm );
	}
    public static float getPxByMm(float mmValue) {
    	// A PDF point is 1/72 inch and an inch is 25.4 mm, so 10 mm gives 10 * 72 / 25.4 ≈ 28.35
    	// points.
    	return mmValue * 72f / 25.4f;
	}
    
    public static BigDecimal getBigPxByMm(BigDecimal mmValue) {
    	return mmValue.multiply( FullDigitalEInvoiceConstant.CAL_COEFFICIENT).setScale(6, BigDecimal.ROUND_HALF_UP);
	}
    
    public static  float getNormalPxBySvgPx(float pxValue) {
    	// SVG assumes 96 px per inch against 72 points per inch, so 96 px becomes 72 points.
    	return pxValue*72/96;
    }
    public static  float getNormalPxBySvgStrPx(String pxValueStr) {
    	return EInvoicePdfUtils.getNormalPxBySvgPx( Float.parseFloat(pxValueStr) );
    }
    
    /**
     * 去掉千分位逗号后，将单价格式化为两位小数
     * @param dt
     * @return
     */
    public static String getPriceSubstrToTwo(String dt) {
    	// For example "1,234.5" becomes "1234.50", and null is returned unchanged.
    	DecimalFormat df=new DecimalFormat("0.00");
    	if(dt!=null) {
    		String newNum=dt.replace(",", "");
    		dt=String.valueOf(df.format(Double.parseDouble(newNum)));
    	}
    	return dt;
    }

	/**
	 * 根据税局代码（去掉首位）或税号获取地区税码，不足四位的从右边补0
	 * @param nsrsbh 纳税人识别号 
	 * @param taxBureauCode 税局代码
	 * @return 四位地区税码
	 */
	public static String getFullTaxCodeByNsrsbh(String nsrsbh,String taxBureauCode) {
		//根据税局代码获取，获取不到再根据税号获取
		String areaTaxCode =getAreaTaxCodeByCodeAndNsrsbh(nsrsbh, taxBureauCode);
		// Pads on the right, so a two-digit code "32" becomes "3200" and the fallback "00" becomes
		// "0000".
		String code =StringUtils.rightPad(areaTaxCode, 4, "0");
		return code;
	}

	/**
	 * 通过税局代码或税号获取地区代码
	 * @param nsrsbh 纳税人识别号
	 * @param taxBureauCode 税局代码
	 * @return 地区信息中"-"前的地区代码，取不到时返回空串
	 */
	public static String getAreaCodeByNsrsbh(String nsrsbh,String taxBureauCode) {
		String areaTaxCode =getAreaTaxCodeByCodeAndNsrsbh(nsrsbh, taxBureauCode);
		// The map value is split on "-" and only the part before the first dash is returned.
		String areaCodeStr = AreaUtil.getJJZAreaMap().get(areaTaxCode);
		if (areaCodeStr == null) {

			log.error("根据税号或者税局编码获取地区信息为空。请检查数据。税号:{}，税局编码:{}", nsrsbh, taxBureauCode);
			return "";
		}
		String[] areaArr = areaCodeStr.split("-");
		return areaArr[0];
	}


	/**
	 * 通过税号获取税局地区代码
	 * @param nsrsbh 纳税人识别号
	 * @return 税号里面的地区代码，取不到时返回00
	 */
	public static String getAreaTaxCodeByNsrsbh(String nsrsbh) {
		String areaTaxCode = null;
		// The substring calls below need at least six characters whenever this branch runs.
		// Candidates are tried from the longest to the shortest, and each one is kept only if the
		// area map has a non-empty entry for it.
		if(nsrsbh.trim().length()>=18||nsrsbh.trim().startsWith("9")) {//根据代码涵盖的地区解析
			areaTaxCode = nsrsbh.substring(2, 6);
			if (StringUtils.isEmpty(AreaUtil.getJJZAreaMap().get(areaTaxCode))) {
				areaTaxCode = nsrsbh.substring(2, 4);
			}
			if (StringUtils.isEmpty(AreaUtil.getJJZAreaMap().get(areaTaxCode))) {
				areaTaxCode = nsrsbh.substring(1, 3);
			}
			if (StringUtils.isEmpty(AreaUtil.getJJZAreaMap().get(areaTaxCode))) {
				areaTaxCode = null;
			}
		}
		// 根据区号获取对应的地区
		if (areaTaxCode == null) {
			// If no candidate matched, the taxpayer number is read like a bureau code: its first
			// four, then its first two characters.
			areaTaxCode = getAreaTaxCodeByCode(nsrsbh);
		}

		// 都没有取到直接返回00
		if (areaTaxCode == null) {
			areaTaxCode = "00";
		}

		return areaTaxCode;
	}

	/**
	 * 首先通过税局代码获取地区税码，获取不到再通过税号获取
	 * 
	 * @param nsrsbh 税号
	 * @param taxBureauCode 税局代码
	 * @return 地区税码
	 */
	private static String getAreaTaxCodeByCodeAndNsrsbh(String nsrsbh, String taxBureauCode) {
		// 税局代码处理,去掉首位
		if (taxBureauCode != null && taxBureauCode.length() > 1) {
			// The leading character of the bureau code is not part of the area code, so for
			// example "13201" is looked up as "3201".
			taxBureauCode = taxBureauCode.substring(1);
		}
		// 根据税局代码获取，获取不到再根据税号获取
		String areaTaxCode = getAreaTaxCodeByCode(taxBureauCode);
		if (areaTaxCode == null) {
			areaTaxCode = getAreaTaxCodeByNsrsbh(nsrsbh);
		}
		return areaTaxCode;
	}

	/**
	 * 依次取代码的前四位、前两位，在地区信息中存在的即为地区税码
	 *     
	 * @param code  传递代码信息
	 * @return 地区税码，取不到时返回null
	 */
	 private static String getAreaTaxCodeByCode(String code) {
		String areaTaxCode = null;
		if (code != null && StringUtils.isNotEmpty(code)) {
			if (code.length() >= 4) {
				areaTaxCode = code.substring(0, 4);
			}
			// The two-character prefix is used when the code is shorter than four characters or
			// when the four-character prefix has no map entry. A one-character code leaves
			// areaTaxCode null, and the check below then keeps it null.
			if (code.length() >= 2 && (code.length() < 4 || StringUtils.isEmpty(AreaUtil.getJJZAreaMap().get(areaTaxCode)))) {
				areaTaxCode = code.substring(0, 2);
			}
			if (StringUtils.isEmpty(AreaUtil.getJJZAreaMap().get(areaTaxCode))) {
				areaTaxCode = null;
			}
		}
		return areaTaxCode;

	}

	/**
	 * Splits str into chunks whose width is at most maxLengh. A character matching the Chinese
	 * pattern counts as 1 and any other character as 0.5.
	 */
	public static List<String> subStringByChineseLength(String str,int maxLengh,boolean supportHHF) {

		List<String> list = new ArrayList<String>();
		if(StringUtils.isEmpty(str)||maxLengh<=0){
			return list;
		}
		StringBuilder builder = new StringBuilder();
		BigDecimal totalZWCnt=new BigDecimal(0);
		for (int i = 0; i < str.length() && totalZWCnt.compareTo(new BigDecimal(maxLengh)) < 0; i++) {

			String temp =str.substring(i, i+1);
			// When newlines are supported, each newline ends the current chunk and is dropped.
			// Consecutive newlines produce no empty chunks.
			if(supportHHF&&temp.equals("\n")){
				if(!StringUtils.isEmpty(builder.toString())){
					list.add(builder.toString());
					builder = new StringBuilder();
					totalZWCnt=new BigDecimal(0);
				}
				continue;
			}
		
			String currentStr = str.substring(i, i + 1);
			BigDecimal zwCnt = isContainChinese(currentStr) ? BigDecimal.ONE : new BigDecimal("0.5");
			
			totalZWCnt=totalZWCnt.add(zwCnt);
			// An overflow flushes the chunk built so far and starts a new one with this character.
			// With maxLengh 1, "a中" gives ["a", "中"].
			if(totalZWCnt.compareTo(new BigDecimal(maxLengh))>0) {
				list.add(builder.toString());
				totalZWCnt=zwCnt;
				builder=new StringBuilder();
				builder.append(temp);
			}else if(totalZWCnt.compareTo(new BigDecimal(maxLengh))==0) {
				builder.append(temp);
				list.add(builder.toString());
				builder = new StringBuilder();
				totalZWCnt=new BigDecimal(0);
				continue;
			}else {
				builder.append(temp);
			}
		}
		// Flushes the trailing partial chunk, if there is one.
		if(!StringUtils.isEmpty(builder.toString())){
			list.add(builder.toString());
		}
		return list;
	}

	/**
	 * 生成空PDF
	 */
	public static byte[] generateBlankPdf(float width, float height) throws IOException, DocumentException {
		// 生成pdf内容
		try (ByteArrayOutputStream bao = new ByteArrayOutputStream()) {
			// width and height are in millimetres and are converted to points for the page size.
			Document document = new Document(new Rectangle(EInvoicePdfUtils.getPxByMm(width),
				 EInvoicePdfUtils. getPxByMm(height)));
			// 设置纸张大小
			PdfWriter writer = PdfWriter.getInstance(document, bao);
			document.open();
			// A single space gives the page content, because iText refuses to close a document
			// that has no pages.
			document.add(new Paragraph(" "));
			document.close();
			writer.close();
			return   bao.toByteArray();
		}
	}
	
	public static String replaceBreakLine(String str) {
		// Escaped text, meaning a literal backslash followed by r or n, is handled before real
		// CRLFs. Replacing "\\r\\n" first stops the "\\n" rule from splitting it and leaving a
		// stray "\\r".
		str=StringUtils.replace(str, "\\r\\n", "\n");
		str=StringUtils.replace(str,"\\n","\n");
		str=StringUtils.replace(str,"\r\n","\n");	
		return  str;
	}
    public static String getBigDecimalStr(BigDecimal bigDecimal) {
        String str = "";
        if (bigDecimal != null) {
            // toPlainString avoids exponent notation, so 1E+3 prints as "1000"; null gives an
            // empty string.
            str = bigDecimal.toPlainString();
        }
        return str;
    }

    public static String getPriceWithSymbol(BigDecimal bigDecimal) {
        return "¥" + getPriceWithScale(bigDecimal);
    }

    public static String getPriceWithScale(BigDecimal bigDecimal) {
        String str;
        if (bigDecimal != null) {
            // HALF_UP rounding turns 12.345 into "12.35", and null gives "0.00".
            str = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } else {
            str = "0.00";
        }
        return str;
    }

    /**
     * Each item in specialArray is one table row. Every property that also has a width entry in
     * contentJson becomes a column, which accumulates wrapped lines across rows in specialDataMap.
     */
    private static void setSpecialDataMap(JSONArray specialArray, JSONObject contentJson,
                                          Map<String, List<String>> specialDataMap) {
        int maxNum = 0;
        for (int i = 0; i < specialArray.size(); i++) {
            JSONObject specialData = specialArray.getJSONObject(i);
            for (String key : specialData.keySet()) {
                String value = specialData.getString(key);
                if (!contentJson.containsKey(key)) {
                    continue;
                }
                // A width entry is either a bare Integer or an object holding MAX_LENGTH, the
                // shape that getElementMaxLengthJson produces; a missing value falls back to 10.
                Object maxLengthObj = contentJson.get(key);
                Integer maxLength;
                if (maxLengthObj instanceof Integer) {
                    maxLength = (Integer) maxLengthObj;
                } else {
                    maxLength = contentJson.getJSONObject(key).getInteger(FullDigitalEInvoiceConstant.MAX_LENGTH);
                }
                //如果maxlength为空，则设置默认值
                if (maxLength == null) {
                    maxLength = 10;
                }
                List<String> dataList = EInvoicePdfUtils.subStringByChineseLength(value, maxLength, true);
                List<String> list = specialDataMap.get(key);
                if (list == null) {
                    list = dataList;
                } else {
                    list.addAll(dataList);
                }
                if (maxNum < list.size()) {
                    maxNum = list.size();
                }
                specialDataMap.put(key, list);
            }
            // After each row, the columns of that row are padded with "" up to the longest column
            // seen so far, so line n of every column belongs to the same row. Example: a row whose
            // A wraps to 2 lines and whose B wraps to 1 pads B to 2.
            for (String key : specialData.keySet()) {
                List<String> list = specialDataMap.get(key);
                if (list == null) {
                    continue;
                }
                int blankNum = maxNum - list.size();
                for (int j = 0; j < blankNum; j++) {
                    list.add("");
                }
            }
        }
        // The total line count is stored under the MAX_NUM key next to the column lists.
        specialDataMap.put(FullDigitalEInvoiceConstant.MAX_NUM, Collections.singletonList(String.valueOf(maxNum)));
    }

    public static Map<String, List<String>> getSpecialDataMap(FullDigitalEInvoice fullDigitalEInvoice, JSONObject contentJson, SpecialTypeEnum specialType) {
        Map<String, List<String>> specialDataMap = new LinkedHashMap<>();
        JSONArray specialArray = null;
        // Other special types leave specialArray null, so an empty map without a MAX_NUM entry is
        // returned. The cargo list must not be null.
        if (SpecialTypeEnum.CARGO_TRANSPORT_SERVICE == specialType) {
            List<CargoTransportItem> cargoTransportList = fullDigitalEInvoice.getCargoTransportList();
            specialArray = new JSONArray(cargoTransportList.size());
            specialArray.addAll(cargoTransportList);
        } else if (SpecialTypeEnum.PASSENGER_TRANSPORT == specialType) {
            List<PassengerTransportItem> passengerTransportList = fullDigitalEInvoice.getTravelerList();
            // A missing or empty passenger list is replaced by one placeholder row whose traveler
            // is " ". This still yields one padded table row.
            if (passengerTransportList == null || (passengerTransportList.isEmpty())) {
                passengerTransportList = new ArrayList<>();
                PassengerTransportItem item = new PassengerTransportItem();
                item.setTraveler(" ");
                passengerTransportList.add(item);
            }
            specialArray = new JSONArray(passengerTransportList.size());
            specialArray.addAll(passengerTransportList);
        }
        if (specialArray != null && (!specialArray.isEmpty())) {
            setSpecialDataMap(specialArray, contentJson, specialDataMap);
        }
        return specialDataMap;
    }

    public static JSONObject getElementMaxLengthJson(Element element) {
        JSONObject jsonObject = new JSONObject();
        for (Element detailElement : element.elements()) {
            JSONObject maxLengthJson = new JSONObject();
            // Each child element's name becomes a key holding {MAX_LENGTH: its attribute value, or
            // 100 if absent}. A later child with the same name replaces an earlier one.
            maxLengthJson.put(FullDigitalEInvoiceConstant.MAX_LENGTH, XmlHelperUtils.getAttributeValue(detailElement, FullDigitalEInvoiceConstant.MAX_LENGTH, 100));
            jsonObject.put(detailElement.getName(), maxLengthJson);
        }
        return jsonObject;
    }
}
