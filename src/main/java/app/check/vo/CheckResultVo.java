/*
 * Builds a flat display record of name, serial, result text and id from two kinds of check
 * records. Spot-check scans are copied field for field, while part checks have their Boolean
 * result turned into a fixed text and a missing MAC replaced by an empty string.
 */
package app.check.vo;

import android.util.Log;

import com.pelralia.httplib.biz.pojo.PartCheckPo;
import com.pelralia.httplib.biz.pojo.SpotCheckScanPo;

public class CheckResultVo {
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String sn;

    public String getResult() {
        return result;
    }

    public void setResult(String state) {
        result = state;
    }

    public String result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String id;

    /**
     * Copies name, serial and result unchanged; id is left null.
     */
    public static CheckResultVo from(SpotCheckScanPo po) {
        CheckResultVo vo = new CheckResultVo();
        vo.setName(po.getName());
        vo.setSn(po.getSn());
        vo.setResult(po.getResult());
        return vo;
    }

    /**
     * Maps a null result to "UNKNOW", false to "FAILURE" and true to "SUCCESS"; the uname becomes
     * the name and the MAC becomes the serial.
     */
    public static CheckResultVo fromPartCheck(PartCheckPo partCheckPo) {
        CheckResultVo vo = new CheckResultVo();
        Log.d("xxxx",partCheckPo.getResult()+",,");
        vo.setName(partCheckPo.getUname());
        if (partCheckPo.getResult()==null){
            vo.setResult("UNKNOW");
        }else
        if (!partCheckPo.getResult()){
            vo.setResult("FAILURE");
        }else{
            vo.setResult("SUCCESS");
        }
        if (partCheckPo.getMac()==null){
            vo.setSn("");
        }else{
            vo.setSn(partCheckPo.getMac());
        }
        Log.d("xxxx","id:"+partCheckPo.getId());
        vo.setId(partCheckPo.getId());
        return vo;
    }
}
