/*
 * Keeps one check report's state in a lazily created shared instance: submit infos, a parallel
 * list of child-parameter lists, and three strings. setSubmitInfos must run first, because it
 * resets the child list to one null slot per info, and setChildParamsAt only fills existing slots.
 * buildSubmitParam then flattens the filled slots into one SubmitParam together with the three
 * strings. clear empties everything so the next report starts fresh.
 */
package app.resources;

import android.text.TextUtils;

import com.pelralia.httplib.biz.pojo.SubmitInfoPo;
import com.pelralia.httplib.biz.pojo.SubmitParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckReportHolder {

    public static CheckReportHolder instance;

    public CheckReportHolder(){}

    public static CheckReportHolder getInstance(){
        // Double-checked creation: the outer test skips locking once an instance exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if(instance == null){
            synchronized (CheckReportHolder.class){
                if(instance == null){
                    instance = new CheckReportHolder();
                }
            }
        }
        return instance;
    }

    public List<SubmitInfoPo> submitInfos = new ArrayList<>();
    public ArrayList<ArrayList<SubmitParam.SubmitChildParam>> childParams
            = new ArrayList<>();

    public String preSubmitId;
    public String verifyPerson;
    public String checkPerson;

    public List<SubmitInfoPo> getSubmitInfos() {
        return submitInfos;
    }

    public ArrayList<ArrayList<SubmitParam.SubmitChildParam>> getChildParams() {
        return childParams;
    }

    public void setChildParamsAt(ArrayList<SubmitParam.SubmitChildParam> childParam, int position){
        // Slots only exist after setSubmitInfos, so with 3 infos, position 3 or more is silently
        // ignored; a negative position reaches ArrayList.set and throws IndexOutOfBoundsException.
        if(position < childParams.size()){
            childParams.set(position, childParam);
        }
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public void setVerifyPerson(String verifyPerson) {
        this.verifyPerson = verifyPerson;
    }

    public void setPreSubmitId(String preSubmitId) {
        this.preSubmitId = preSubmitId;
    }

    public void clear(){
        submitInfos.clear();
        childParams.clear();
        preSubmitId = null;
        verifyPerson = null;
        checkPerson = null;
    }

    public SubmitParam buildSubmitParam(){
        SubmitParam param = new SubmitParam();
        List<SubmitParam.SubmitChildParam> params = new ArrayList<>();
        for(int i=0; i<childParams.size(); i++){
            // Slots never filled by setChildParamsAt are still null and contribute no samples.
            if(childParams.get(i) != null){
                // drop entries without a MAC before collecting them
                Iterator<SubmitParam.SubmitChildParam> iterator = childParams.get(i).iterator();
                while(iterator.hasNext()){
                    SubmitParam.SubmitChildParam child = iterator.next();
                    if(child == null || TextUtils.isEmpty(child.getMac())){
                        // Removal edits the stored list in place, so filtered children stay
                        // removed after this call returns.
                        iterator.remove();
                    }
                }
                params.addAll(childParams.get(i));
            }
        }
        param.setSamples(params);
        param.setCheckPerson(checkPerson);
        param.setPreSubmitId(preSubmitId);
        param.setVerifyPerson(verifyPerson);
        return param;
    }

    public int getSubmitInfoCount(){
        return submitInfos.size();
    }

    public void setSubmitInfos(List<SubmitInfoPo> list){
        submitInfos.clear();
        submitInfos.addAll(list);
        childParams.clear();
        // one empty slot per submit info, filled later by setChildParamsAt
        for(int i=0; i<list.size(); i++){
            // Since i equals the current size, each add appends, giving exactly list.size() null
            // slots.
            childParams.add(i, null);
        }
    }

}
