/*
 * Builds a PutInStockVo from a part check result. The base, auto and button property lists are
 * each optional, and their entries are appended to one list in that order. Missing strings default
 * to empty.
 */
package app.check.vo

import com.pelralia.httplib.biz.pojo.PartCheckResultPo

fun convert(partCheckResultPo: PartCheckResultPo) : PutInStockVo {
    val proplist = ArrayList<PropListVo>()
    partCheckResultPo.basePropList?.let {
        it.forEach {
            // Base entries carry no check result, so checkResult is null.
            proplist.add(PropListVo(it.propName ?: "",it.code ?: "",it.reportVal ?: "",null))
        }
    }

    partCheckResultPo.autoPropList?.let {
        it.forEach {
            proplist.add(PropListVo(it.name ?: "",it.code ?: "",it.reportValue ?: "",it.checkResult))
        }
    }

    partCheckResultPo.buttonPropList?.let {
        it.forEach {
            // Button entries use checkCmd as their code and have no report value.
            proplist.add(PropListVo(it.propName ?: "",it.checkCmd ?: "",null,it.checkResult))
        }
    }

    return PutInStockVo(id = partCheckResultPo.id ?: "",
        imei = partCheckResultPo.imei ?: "",
        mac = partCheckResultPo.mac ?: "",
        uname = partCheckResultPo.uname ?: "",
        result = partCheckResultPo.result,
        checkTime = partCheckResultPo.checkTime ?: "",
        dtuType = partCheckResultPo.dtuType ?: "",
        proplist = proplist
    )
}
