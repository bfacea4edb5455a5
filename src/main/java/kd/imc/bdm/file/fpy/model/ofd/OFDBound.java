/*
 * Holds a rectangle as X, Y, width and height in BigDecimal. It is parsed from a four-number
 * string and printed back as four space-separated numbers.
 */
package kd.imc.bdm.file.fpy.model.ofd;

import java.math.BigDecimal;

/**
 * 矩形边框对象
 *
 */
public class OFDBound {
    /**
     * Tries commas first and then spaces. For example, both "1.50,2,3.0,4" and "1.50 2 3.0 4"
     * parse. If neither split gives four parts, the constructor returns early and all four values
     * stay zero. Extra parts are ignored. A non-numeric part makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public OFDBound(String data){
        String[] arr = data.split(",");
        if(arr.length < 4){
            arr = data.split(" ");
            if(arr.length < 4)
                return;
        }

        _X = new BigDecimal(arr[0].trim());
        _Y = new BigDecimal(arr[1].trim());

        _Width = new BigDecimal(arr[2].trim());
        _Height = new BigDecimal(arr[3].trim());
    }

    /**
     * The field initialisers below run before the constructor body even though they appear after
     * it, so the early return still leaves every value at BigDecimal.ZERO.
     */
    private BigDecimal _X = BigDecimal.ZERO;

    public void setX(BigDecimal v){
        _X = v;
    }

    public BigDecimal getX(){
        return _X;
    }
    private BigDecimal _Y = BigDecimal.ZERO;

    public void setY(BigDecimal v){
        _Y = v;
    }
    public BigDecimal getY(){
        return _Y;
    }

    private BigDecimal _Width = BigDecimal.ZERO;

    public void setWidth(BigDecimal v){
        _Width = v;
    }
    public BigDecimal getWidth()
    {
        return _Width;
    }

    private BigDecimal _Height = BigDecimal.ZERO;

    public void setHeight(BigDecimal v){
        _Height = v;
    }

    public BigDecimal getHeight(){
        return _Height;
    }

    /**
     * Strips trailing zeros and prints in plain notation, so a bound parsed from "1.50,2,3.0,4"
     * prints as "1.5 2 3 4". That is always space-separated, whatever separator was parsed.
     */
    @Override
    public String toString()
    {
        return String.format("%s %s %s %s",
                getX().stripTrailingZeros().toPlainString(),
                getY().stripTrailingZeros().toPlainString(),
                getWidth().stripTrailingZeros().toPlainString(),
                getHeight().stripTrailingZeros().toPlainString());
    }
}
